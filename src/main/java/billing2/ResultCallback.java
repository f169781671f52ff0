/*
 * Single no-argument callback; implementers are notified without any result data.
 */
package billing2;

public interface ResultCallback {
    void onResponse();
}
