package app.gif.core.encoder;

import android.graphics.Bitmap;

import com.squareup.gifencoder.ImageOptions;
import com.squareup.gifencoder.MedianCutQuantizer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Animated GIF writer handing the encoding on to com.squareup.gifencoder. The first frame fixes the
 * screen size, so set the output and repeat before it; later frames must not be larger.
 */
public class GifEncoder {
    private OutputStream out;
    private int repeat;
    private int colors = 256;
    private com.squareup.gifencoder.GifEncoder encoder;

    public void setOutput(OutputStream out) {
        this.out = out;
    }

    /**
     * Loop count written to the file, 0 = forever.
     */
    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    /**
     * Percent of the 256-colour palette a frame with more colours than a GIF holds is reduced to
     * (at least 2 colours, 100 and up keep 256).
     */
    public void setQuality(float quality) {
        colors = Math.max(2, Math.min(256, Math.round(quality * 256 / 100)));
    }

    public void addFrame(Bitmap bitmap) throws IOException {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (encoder == null) {
            encoder = new com.squareup.gifencoder.GifEncoder(out, width, height, repeat);
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        final int count = colors;
        encoder.addImage(pixels, width, new ImageOptions()
                .setColorQuantizer((all, max) -> MedianCutQuantizer.INSTANCE.quantize(all, count)));
    }

    /**
     * Writes the trailer; a source without frames still gives a valid 1x1 GIF.
     */
    public void finish() throws IOException {
        if (encoder == null) {
            encoder = new com.squareup.gifencoder.GifEncoder(out, 1, 1, repeat);
        }
        encoder.finishEncoding();
    }
}
