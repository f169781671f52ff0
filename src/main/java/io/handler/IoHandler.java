/*
 * Runs a Handler on a given HandlerThread's looper and turns each message into an onMessage call
 * on a weakly held callback, so the handler never keeps that callback alive.
 */
package io.handler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import io.callback.HandlerCallback;

import java.lang.ref.WeakReference;

/**
 * Handler running on its own {@link HandlerThread} that forwards messages to a weakly held callback.
 */
public final class IoHandler extends Handler implements HandlerTask {
    public WeakReference callbackRef;
    public final HandlerThread thread;


    public IoHandler(HandlerThread thread) {
        super(thread.getLooper());
        this.thread=thread;
    }

    public final void deliverMessage(Message msg) {
        // Delivers nothing without a reference, after its callback is collected, or for a null
        // message; the message itself is never passed on.
        if(null==callbackRef)return;
        HandlerCallback callback=(HandlerCallback)callbackRef.get();
        if(null!=callback && null!=msg){
            callback.onMessage();
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        deliverMessage(msg);
    }


}
