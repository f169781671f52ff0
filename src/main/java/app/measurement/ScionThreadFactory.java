/*
 * ThreadFactory that lets Executors.defaultThreadFactory create each thread, then renames it, so
 * every thread it makes is named ScionFrontendApi.
 */
package app.measurement;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ScionThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.defaultFactory.newThread(runnable);
        newThread.setName("ScionFrontendApi");
        return newThread;
    }
}
