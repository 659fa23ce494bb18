/*
 * Adds success, progress and error notifications, all carrying the same Param type.
 */
package app.callback;

public interface ResultCallback<Param> extends BaseCallback {
    void onSuccess(Param result);

    void onProgress(Param value);

    void onError(Param result);
}
