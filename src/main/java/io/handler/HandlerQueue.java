package io.handler;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Pool of reusable {@link HandlerTask} instances.
 */
public final class HandlerQueue {
    /**
     * Typed as Object, so callers cast it to BlockingQueue.
     */
    public Object queue = new LinkedBlockingQueue<HandlerTask>();
}
