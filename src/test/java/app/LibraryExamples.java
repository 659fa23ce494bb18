package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.appcompat.a.a.a_2;

import app.callback.ResultCallback;
import app.gif.core.BitmapSource;
import app.task.ImageCompressTask;
import app.task.ImageSaveTask;

import com.yalantis.ucrop.d.i;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

/**
 * The README's examples of the library pieces (not part of the test suite): mvn -B test -Dtest=LibraryExamples
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryExamples {

    @Before
    public void runTasksInline() {
        // the tasks' background work runs at once on this thread
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void saveGif() {
        ImageSaveTask.start(frames(Color.RED, Color.GREEN, Color.BLUE), 100, new Printer(), "target/example.gif");
        finishTasks();
        System.out.println("example.gif: " + new File("target/example.gif").length() + " bytes");
    }

    @Test
    public void compressGif() {
        // quality 50: at most 128 colours a frame; scalePercent 50: frames at half their size
        ImageCompressTask.start(frames(Color.RED, Color.GREEN), 50, new Printer(), "target/example-small.gif", 50);
        finishTasks();
        System.out.println("example-small.gif: " + new File("target/example-small.gif").length() + " bytes");
    }

    @Test
    public void colourStateList() {
        Context context = RuntimeEnvironment.getApplication();
        ColorStateList list = a_2.a(context, android.R.color.primary_text_light);
        System.out.printf("enabled #%08X, disabled #%08X, drawable %s%n",
                list.getColorForState(new int[]{android.R.attr.state_enabled}, 0),
                list.getColorForState(new int[0], 0),
                a_2.b(context, android.R.drawable.btn_default));
    }

    @Test
    public void rotationAngle() {
        i detector = new i(d -> {
            System.out.println("rotated by " + d.a() + " degrees");
            return true;
        });
        // first finger at (0, 0), second at (-100, 10), then at (-100, -10): the line turns 11.4 degrees past 180
        detector.a(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        detector.a(twoFingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 10));
        detector.a(twoFingers(MotionEvent.ACTION_MOVE, 10));
        detector.a(twoFingers(MotionEvent.ACTION_MOVE, -10));
    }

    // idle() delivers the tasks' progress and result on the main thread
    private static void finishTasks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MotionEvent twoFingers(int action, float secondY) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[1].x = -100;
        coords[1].y = secondY;
        return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static BitmapSource<Bitmap> frames(int... colors) {
        return new BitmapSource<Bitmap>() {
            int next;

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
                Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(colors[next++]);
                return bitmap;
            }
        };
    }

    private static class Printer implements ResultCallback<String> {
        public void onStart() { System.out.println("start"); }
        public void onProgress(String value) { System.out.println("progress " + value); }
        public void onSuccess(String result) { System.out.println("success " + result); }
        public void onError(String result) { System.out.println("error " + result); }
        public void onFinish() { System.out.println("finish"); }
    }
}
