package io.handler;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Pool of reusable {@link HandlerTask} instances.
 */
public final class HandlerQueue {
    public BlockingQueue<HandlerTask> queue = new LinkedBlockingQueue<HandlerTask>();
}
