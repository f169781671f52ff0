/*
 * Hands out one lazily built I/O handler and caches it in handler for all later calls.
 */
package io.handler;

import android.os.HandlerThread;

import java.lang.ref.WeakReference;

/**
 * Lazily provides the shared I/O handler, reusing a pooled one when available.
 */
public final class IoHandlerManager {
    public final HandlerQueue pool = new HandlerQueue();
    public IoHandler handler;

    public final IoHandler getHandler() {
        // The outer check skips the lock once a handler exists; the inner check stops two racing
        // callers from each building one.
        if(null==handler) {
            synchronized (IoHandlerManager.class) {
                if (null == handler) {
                    // A pooled handler is reused with an empty callback and a renamed thread.
                    // Otherwise a new thread is started first, because its looper exists only once
                    // the thread runs.
                    IoHandler handler = (IoHandler) pool.queue.poll();
                    if (null != handler) {
                        handler.callbackRef = new WeakReference(null);
                        if (null != handler.thread)
                            handler.thread.setName("ssdk_io_handler");
                    } else {
                        final HandlerThread thread = new HandlerThread("ssdk_io_handler");
                        thread.start();
                        handler=new IoHandler(thread);
                    }
                    this.handler=handler;
                }
            }
        }
        return handler;
    }
}
