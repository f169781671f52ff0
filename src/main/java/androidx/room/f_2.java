/*
 * Captures three objects and a kind selector so a Runnable can defer a three-argument call. Kind 0
 * passes a database, a query and an interceptor program to a static helper, and the constructor
 * fixes the third object's type to QueryInterceptorProgram.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import c3.Worker;

/** Runs one of several deferred tasks on three captured objects, chosen by {@code kind}. */
public final class f_2 implements Runnable {
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public f_2(Object first, Object second, int kind, QueryInterceptorProgram queryInterceptorProgram) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = queryInterceptorProgram;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase.l((QueryInterceptorDatabase) this.first, (SupportSQLiteQuery) this.second, (QueryInterceptorProgram) this.third);
                return;
            default:
                ((Worker) this.first).getClass();
                throw null;
        }
    }
}
