/*
 * Declares start and finish notifications that ResultCallback builds on.
 */
package app.callback;

public interface BaseCallback {
    void onStart();

    void onFinish();
}
