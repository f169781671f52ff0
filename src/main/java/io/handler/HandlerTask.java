package io.handler;

/**
 * What the {@link HandlerQueue} pools: an {@link IoHandler} that can be taken again.
 */
public interface HandlerTask {
}
