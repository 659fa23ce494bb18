package app.gif.core.encoder;

import android.graphics.Bitmap;

import app.gif.core.BitmapSource;
import app.gif.core.FrameListener;
import app.gif.core.ProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes every frame of source into a GIF file on the calling thread. Progress goes to the listener
 * in the steps ImageSaveTask uses: 0, 2, frames up to 92, then 95, 98 and 100. A source that is a
 * FrameListener hears prepare() first, onFrame after each added frame and release() at the end,
 * also when writing fails.
 */
public class ImageEncodeJob {
    private final BitmapSource<Bitmap> source;
    private final int quality;
    private final File file;
    private final int scalePercent;
    private final ProgressListener listener;

    /**
     * quality: palette percent, as GifEncoder.setQuality. scalePercent: frames are scaled to this
     * percent of their size; 0 keeps them as they are.
     */
    public ImageEncodeJob(BitmapSource<Bitmap> source, int quality, File file, int scalePercent, ProgressListener listener) {
        this.source = source;
        this.quality = quality;
        this.file = file;
        this.scalePercent = scalePercent;
        this.listener = listener;
    }

    /**
     * Returns false when the file could not be written.
     */
    public boolean encode() {
        listener.onProgress(0);
        if (source instanceof FrameListener) {
            ((FrameListener) source).prepare();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            GifEncoder encoder = new GifEncoder();
            encoder.setOutput(out);
            encoder.setRepeat(0);
            encoder.setQuality((float) quality);
            listener.onProgress(2);
            int index = 0;
            while (source.hasNext()) {
                Bitmap bitmap = source.next();
                Bitmap frame = scalePercent > 0 ? Bitmap.createScaledBitmap(bitmap,
                        Math.max(1, bitmap.getWidth() * scalePercent / 100),
                        Math.max(1, bitmap.getHeight() * scalePercent / 100), true) : bitmap;
                encoder.addFrame(frame);
                if (frame != bitmap) {
                    frame.recycle();
                }
                if (source instanceof FrameListener) {
                    ((FrameListener) source).onFrame(bitmap);
                }
                listener.onProgress(index++ * 90 / source.size() + 2);
            }
            listener.onProgress(92);
            encoder.finish();
            listener.onProgress(95);
            out.flush();
            listener.onProgress(98);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (source instanceof FrameListener) {
                ((FrameListener) source).release();
            }
        }
        listener.onProgress(100);
        return true;
    }
}
