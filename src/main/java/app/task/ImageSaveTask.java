/*
 * Writes the frames of a BitmapSource into an animated GIF at path as an AsyncTask, reporting
 * progress and result to a ResultCallback. When the source also implements FrameListener, it gets
 * prepare on the UI thread before the work, onFrame in the background after each frame is added,
 * and release on the UI thread once the result is reported. A write failure stores its message in
 * error and encode returns null, so reportResult passes that message to onError; success returns
 * path.
 */
package app.task;

import app.gif.core.BitmapSource;
import app.gif.core.FrameListener;
import app.gif.core.encoder.GifEncoder;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.callback.ResultCallback;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaveTask extends AsyncTask<Void, Integer, String> {
    private final ResultCallback listener;
    private final BitmapSource<Bitmap> source;
    private final int quality;
    private final String path;
    /** Message of a failed write, reported once from onPostExecute on the UI thread. */
    private String error;

    @Override
    protected String doInBackground(Void... voids) {
        return encode(voids);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(String s) {
        reportResult(s);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        reportProgress(values);
    }

    private ImageSaveTask(BitmapSource<Bitmap> source, int quality, ResultCallback<String> listener, String path) {
        this.listener = listener;
        this.source = source;
        this.quality = quality;
        this.path = path;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
        if (source instanceof FrameListener) { //执行前通知进行准备工作
            ((FrameListener) source).prepare();
        }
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
            listener.onError(error != null ? error : "结果为空!");
        }
        if (source instanceof FrameListener) { //通知资源进行释放
            ((FrameListener) source).release();
        }
        listener.onFinish();
    }

    private void updateProgress(int percent) {
        publishProgress(percent);
    }

    protected String encode(Void... voids) {
        // 初始化
        updateProgress(0);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(path);
            final GifEncoder encoder = new GifEncoder();
            encoder.setOutput(outputStream);
            encoder.setRepeat(0);
            encoder.setQuality((float) quality);
            updateProgress(2);
            int index = 0;
            // The size check keeps the progress division below from dividing by zero; an empty
            // source skips the cancellation check and the loop and goes straight to finish.
            if (source.size() > 0) {
                // 仅在开始写帧前检查一次是否已取消
                if (isCancelled()) {
                    return null;
                }
                while (source.hasNext()) {
                    Bitmap bitmap = source.next();
                    encoder.addFrame(bitmap);
                    if (source instanceof FrameListener) {
                        ((FrameListener) source).onFrame(bitmap);
                    }
                    // Postfix index maps frames into the range 2 to 91: with 10 frames the reports
                    // are 0*90/10+2 = 2, then 11, 20, up to 9*90/10+2 = 83, before the fixed 92
                    // after the loop.
                    updateProgress(index++ * 90 / source.size() + 2);
                }
            }
            updateProgress(92);
            encoder.finish();
            updateProgress(95);
            outputStream.flush();
            updateProgress(98);
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Cleared after the explicit close so the finally block does not close the stream a
            // second time.
            outputStream = null;
            updateProgress(100);
            return path;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            error = e.getMessage();
        } catch (IOException e) {
            e.printStackTrace();
            error = e.getMessage();
        } finally {
            // A live stream reaches here only when an exception skipped the explicit close.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static void start(BitmapSource<Bitmap> source, int quality, ResultCallback listener, String path) {
        try {
            // Launch failures go to onError on the calling thread; release and onFinish are not
            // sent in that case.
            new ImageSaveTask(source, quality, listener, path).execute();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(e.getMessage());
        }
    }

}
