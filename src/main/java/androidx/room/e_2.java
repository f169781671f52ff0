package androidx.room;

/** Runs one of two deferred tasks on a {@link QueryInterceptorDatabase}, chosen by {@code kind}. */
public final class e_2 implements Runnable {

    public final QueryInterceptorDatabase database;
    public final int kind;

    public e_2(QueryInterceptorDatabase queryInterceptorDatabase, int kind) {
        this.kind = kind;
        this.database = queryInterceptorDatabase;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase.o(this.database);
                return;
            default:
                QueryInterceptorDatabase.b(this.database);
                return;
        }
    }
}
