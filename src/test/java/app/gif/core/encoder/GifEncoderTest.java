package app.gif.core.encoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifEncoderTest {

    @Test
    public void qualityIsThePercentOfThePaletteKept() throws Exception {
        Bitmap gradient = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                gradient.setPixel(x, y, Color.rgb(x * 8, y * 8, 128)); // 1024 colours
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GifEncoder encoder = new GifEncoder();
        encoder.setOutput(out);
        encoder.setQuality(25f);
        encoder.addFrame(gradient);
        encoder.finish();

        BufferedImage frame = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
        Set<Integer> colors = new HashSet<>();
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                colors.add(frame.getRGB(x, y));
            }
        }
        assertEquals(32, frame.getWidth());
        assertTrue(colors.size() + " colours", colors.size() > 32 && colors.size() <= 64);
    }
}
