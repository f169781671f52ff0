package io.callback;

/**
 * Receives the messages that an io.handler.IoHandler delivers.
 */
public interface HandlerCallback {
    void onMessage();
}
