/*
 * Captures three objects and a kind selector so one Runnable class can defer three different
 * three-argument calls. run() casts first, second and third to the types its case expects, and any
 * kind other than 0 or 1 takes the recognizer branch.
 */
package androidx.room;

import b3.Dispatcher;

import h6.Envelope;

import y3.Defaults;

import z1.Packet;
import z1.Scheduler;

import z3.Recognizer;

import c2.Handle;

/** Runs one of several deferred tasks on three captured objects, chosen by {@code kind}. */
public final class g_2 implements Runnable {
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public g_2(Object first, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase.e((QueryInterceptorDatabase) this.first, (String) this.second, (Object[]) this.third);
                return;
            case 1:
                Scheduler scheduler = (Scheduler) this.first;
                Envelope.Builder builder = (Envelope.Builder) this.second;
                Dispatcher.Event event = (Dispatcher.Event) this.third;
                // The builder is built only when this task runs, not when the task is created, and
                // the result is scheduled together with the captured event.
                scheduler.dispatcher.schedule(builder.build(), event);
                return;
            default:
                Recognizer.Holder holder = (Recognizer.Holder) this.first;
                Packet packet = (Packet) this.second;
                Handle handle = (Handle) this.third;
                Recognizer recognizer = holder.recognizer;
                int value = Defaults.value;
                // reset() runs before process(), so the recognizer handles the packet from a reset
                // state. The second call reads holder.recognizer again rather than using the
                // local.
                recognizer.reset();
                holder.recognizer.process(packet, handle);
                return;
        }
    }
}
