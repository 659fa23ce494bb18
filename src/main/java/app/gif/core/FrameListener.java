package app.gif.core;

import android.graphics.Bitmap;

/**
 * Implemented by a BitmapSource that wants to follow the encoding: prepare() before the first frame
 * is pulled, onFrame(bitmap) after each frame went into the encoder, release() once it is over
 * (success or error).
 */
public interface FrameListener {
    void prepare();

    void onFrame(Bitmap bitmap);

    void release();
}
