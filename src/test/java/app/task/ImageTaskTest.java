/*
 * Runs ImageSaveTask and ImageCompressTask on small generated frames under Robolectric and checks
 * both the GIF files they write and the exact order of callbacks they fire. Frames serves as the
 * bitmap source and the frame listener, and Recorder as the result callback. Both append to the
 * shared events list, so one list shows how background and main-thread work interleave. Each test
 * starts a task, then idles the main looper so the task's posted progress, result and finish calls
 * run before the assertions. The written files are read back with the JDK's ImageIO GIF reader
 * and, for the loop count, as raw bytes.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import app.callback.ResultCallback;
import app.gif.core.BitmapSource;
import app.gif.core.FrameListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageTaskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Frames and Recorder are inner classes, so both write to this list; JUnit makes a new test
     * instance for each test method, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void runBackgroundWorkInline() {
        // doInBackground runs at once on the test thread; what it posts to the main thread waits for idle()
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void saveWritesEveryFrameLoopingForever() throws Exception {
        File file = tmp.newFile("out.gif");
        ImageSaveTask.start(new Frames(Color.RED, Color.GREEN, Color.BLUE), 100, new Recorder(), file.getPath());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(events.contains("success:" + file.getPath()));
        ImageReader reader = gif(file);
        // getNumImages(true) scans the whole stream, so this counts the frames actually written:
        // one per source colour.
        assertEquals(3, reader.getNumImages(true));
        // Masking with 0xFFFFFF drops alpha; the frames are sampled at different points, away from
        // the origin as well as at it.
        assertEquals(0xFF0000, reader.read(0).getRGB(0, 0) & 0xFFFFFF);
        assertEquals(0x00FF00, reader.read(1).getRGB(7, 5) & 0xFFFFFF);
        assertEquals(0x0000FF, reader.read(2).getRGB(3, 3) & 0xFFFFFF);
        // A count of zero in the NETSCAPE2.0 block means the animation repeats without end.
        assertEquals(0, loopCount(file));
    }

    @Test
    public void saveReportsProgressBetweenPrepareAndRelease() throws Exception {
        String path = tmp.newFile("out.gif").getPath();
        ImageSaveTask.start(new Frames(Color.RED, Color.GREEN, Color.BLUE), 100, new Recorder(), path);
        shadowOf(Looper.getMainLooper()).idle();

        // Every frame callback comes before any progress, because doInBackground runs inline while
        // progress posts wait for idle(). With three frames, progress steps by 30 from 2 to 92 (2,
        // 32, 62, 92), then goes 95, 98, 100; release comes after success.
        assertEquals(Arrays.asList("start", "prepare", "frame", "frame", "frame",
                "progress:0", "progress:2", "progress:2", "progress:32", "progress:62",
                "progress:92", "progress:95", "progress:98", "progress:100",
                "success:" + path, "release", "finish"), events);
    }

    @Test
    public void saveToUnwritablePathReportsError() {
        String path = new File(tmp.getRoot(), "no/such/dir/out.gif").getPath();
        ImageSaveTask.start(new Frames(Color.RED), 100, new Recorder(), path);
        shadowOf(Looper.getMainLooper()).idle();

        // one error, on the main thread after the progress, carrying the failure's message
        assertFalse(events.stream().anyMatch(e -> e.startsWith("success")));
        assertEquals(1, events.stream().filter(e -> e.startsWith("error")).count());
        // The error text starts with the target path, and release and finish are the last two
        // events.
        assertTrue(events.get(events.size() - 3).startsWith("error:" + path));
        assertEquals(Arrays.asList("release", "finish"), events.subList(events.size() - 2, events.size()));
    }

    @Test
    public void compressScalesFramesToQuality2Percent() throws Exception {
        File file = tmp.newFile("small.gif");
        // The final argument, 50, is the quality.
        ImageCompressTask.start(new Frames(Color.RED, Color.GREEN), 100, new Recorder(), file.getPath(), 50);
        shadowOf(Looper.getMainLooper()).idle();

        // Here release comes straight after the frames, before any progress, and success carries
        // an empty string, not a path. With two frames the step is 45: 2, 47, 92.
        assertEquals(Arrays.asList("start", "prepare", "frame", "frame", "release",
                "progress:0", "progress:2", "progress:2", "progress:47",
                "progress:92", "progress:95", "progress:98", "progress:100", "success:", "finish"), events);
        ImageReader reader = gif(file);
        assertEquals(2, reader.getNumImages(true));
        // Half the 8-pixel source width: 8 at quality 50 gives 4.
        assertEquals(4, reader.read(1).getWidth());
        assertEquals(0x00FF00, reader.read(1).getRGB(0, 0) & 0xFFFFFF);
    }

    private static ImageReader gif(File file) throws IOException {
        // Takes the first GIF reader ImageIO offers; callers then read frames from it by index.
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(file));
        return reader;
    }

    // loop count from the NETSCAPE2.0 block: 3, 1, then the count, low byte first
    private static int loopCount(File file) throws IOException {
        // ISO-8859-1 maps each byte to one char, so string indices equal byte offsets.
        String bytes = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        int at = bytes.indexOf("NETSCAPE2.0");
        // The block must exist, and it cannot sit at offset 0, where the GIF header is.
        assertTrue(at > 0);
        // The name is 11 bytes long, so the 3 and the 1 sit at at+11 and at+12, and the count's
        // low and high bytes sit at at+13 and at+14.
        return bytes.charAt(at + 13) | bytes.charAt(at + 14) << 8;
    }

    /** 8x6 frames of solid colours; records what the tasks tell it. */
    private class Frames implements BitmapSource<Bitmap>, FrameListener {
        /**
         * One colour per frame; size() reports how many.
         */
        private final int[] colors;
        /**
         * Index of the next colour to hand out, shared by hasNext and next, so a Frames instance
         * can be walked only once.
         */
        private int next;

        Frames(int... colors) {
            this.colors = colors;
        }

        @Override
        public int size() {
            return colors.length;
        }

        @Override
        public boolean hasNext() {
            return next < colors.length;
        }

        @Override
        public Bitmap next() {
            // Each call makes a new 8x6 ARGB bitmap and advances next; past the end, the array
            // access throws.
            Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[next++]);
            return bitmap;
        }

        @Override
        public void prepare() {
            events.add("prepare");
        }

        @Override
        public void onFrame(Bitmap bitmap) {
            events.add("frame");
        }

        @Override
        public void release() {
            events.add("release");
        }
    }

    private class Recorder implements ResultCallback<String> {
        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onFinish() {
            events.add("finish");
        }

        @Override
        public void onSuccess(String result) {
            events.add("success:" + result);
        }

        @Override
        public void onProgress(String value) {
            events.add("progress:" + value);
        }

        @Override
        public void onError(String result) {
            events.add("error:" + result);
        }
    }
}
