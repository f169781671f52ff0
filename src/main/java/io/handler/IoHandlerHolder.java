package io.handler;

/**
 * Holds the shared {@link IoHandlerManager}.
 */
public final class IoHandlerHolder {
    /**
     * One manager per process, created when this class loads.
     */
    public static final IoHandlerManager manager=new IoHandlerManager();
}
