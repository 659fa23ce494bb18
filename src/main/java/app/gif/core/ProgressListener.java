package app.gif.core;

/**
 * Percent done, 0..100, reported on the thread that does the encoding.
 */
public interface ProgressListener {
    void onProgress(int percent);
}
