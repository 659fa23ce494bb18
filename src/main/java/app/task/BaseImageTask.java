/*
 * Shared base for image tasks that run as an AsyncTask and report to a ResultCallback.
 * onPreExecute sends onStart; integers published in the background through updateProgress reach
 * onProgress as strings on the UI thread; the String result becomes onSuccess or, when null,
 * onError with a fixed message, followed by onFinish in both cases. Subclasses supply
 * doInBackground.
 */
package app.task;

import app.gif.core.BitmapSource;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.callback.ResultCallback;

public abstract class BaseImageTask extends AsyncTask<Void, Integer, String> {
    /**
     * Raw type: Param is used as String, so onProgress and onError receive strings through
     * unchecked calls.
     */
    protected final ResultCallback listener;
    protected final BitmapSource<Bitmap> source;
    protected final int quality;
    protected final String path;

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(String s) {
        reportResult(s);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        reportProgress(values);
    }

    protected BaseImageTask(BitmapSource<Bitmap> source, int quality, ResultCallback<String> listener, String path) {
        this.listener = listener;
        this.source = source;
        this.quality = quality;
        this.path = path;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @SuppressWarnings("unchecked")
    protected void reportProgress(Integer... values) {
        if (values.length > 0 && values[0] != null && listener != null) {
            listener.onProgress(values[0].toString());
        }
    }

    @SuppressWarnings("unchecked")
    protected void reportResult(String s) {
        if (s != null) {
            listener.onSuccess(s);
        } else {
            listener.onError("结果为空!");
        }
        listener.onFinish();
    }

    protected void updateProgress(int percent) {
        publishProgress(percent);
    }
}
