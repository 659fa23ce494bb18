package androidx.appcompat.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorLookupTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void colourStateListResolvesPerState() {
        ColorStateList list = a_2.a(context, android.R.color.primary_text_light);

        assertTrue(list.isStateful());
        assertEquals(0xFF000000, list.getColorForState(new int[]{android.R.attr.state_enabled}, 0));
        assertEquals(0x80000000, list.getColorForState(new int[]{-android.R.attr.state_enabled}, 0));
    }

    @Test
    public void drawableComesThroughResourceManager() {
        Drawable drawable = a_2.b(context, android.R.drawable.btn_default);

        assertTrue(drawable.isStateful());
    }
}
