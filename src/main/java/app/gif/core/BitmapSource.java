package app.gif.core;

/**
 * Frames handed to an encoder one at a time. size() is the frame count, known before the first
 * next().
 */
public interface BitmapSource<T> {
    int size();

    boolean hasNext();

    T next();
}
