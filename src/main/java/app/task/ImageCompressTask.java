/*
 * Compresses images from a BitmapSource into the file at path on a background thread through
 * ImageEncodeJob. The task hands itself to the job as its ProgressListener, so each percent the
 * job reports passes through updateProgress and BaseImageTask's progress path to the callback.
 */
package app.task;

import app.gif.core.BitmapSource;
import app.gif.core.ProgressListener;
import app.gif.core.encoder.ImageEncodeJob;

import android.graphics.Bitmap;

import app.callback.ResultCallback;

import java.io.File;

public class ImageCompressTask extends BaseImageTask implements ProgressListener {
    private final int scalePercent;

    /**
     * scalePercent is passed unchanged to ImageEncodeJob. The four-argument start passes 0.
     */
    private ImageCompressTask(BitmapSource<Bitmap> source, int quality, ResultCallback<String> listener, String path, int scalePercent) {
        super(source, quality, listener, path);
        this.scalePercent = scalePercent;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return compress(voids);
    }

    protected String compress(Void... voids) {
        new ImageEncodeJob(source, quality, new File(path), scalePercent, this).encode();
        // A non-null empty string comes back once encode returns, so reportResult takes the
        // onSuccess branch with it rather than with the path.
        return "";
    }

    public static void start(BitmapSource<Bitmap> source, int quality, ResultCallback listener, String path, int scalePercent) {
        try {
            new ImageCompressTask(source, quality, listener, path, scalePercent).execute();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(e.getMessage());
        }
    }

    public static void start(BitmapSource<Bitmap> source, int quality, ResultCallback listener, String path) {
        start(source, quality, listener, path, 0);
    }

    @Override
    public void onProgress(int percent) {
        updateProgress(percent);
    }

}
