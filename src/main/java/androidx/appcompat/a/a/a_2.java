/*
 * Resolves color state lists and drawables by resource id. On API 23 and later, a hands color
 * lookup to the platform; on older versions it checks a per-Context cache, otherwise inflates the
 * XML with ColorStateListInflaterCompat and caches the result. It falls back to ContextCompat when
 * the id is a plain color or inflation fails. Cache entries record the Configuration they were
 * built under and are dropped once it no longer matches, and b passes drawable lookup straight to
 * ResourceManagerInternal.
 */
package androidx.appcompat.a.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.WeakHashMap;

public final class a_2 {
    private static final String LOG_TAG = "AppCompatResources";
    private static final ThreadLocal<TypedValue> TL_TYPED_VALUE = new ThreadLocal<>();
    /**
     * Weak keys let a Context's entries disappear once it is collected. Every access holds
     * sColorStateCacheLock because neither map is synchronized.
     */
    private static final WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>> sColorStateCaches =
            new WeakHashMap<>(0);
    /**
     * The per-Context SparseArrays are covered too, since they are read and changed only inside
     * blocks synchronized on this object.
     */
    private static final Object sColorStateCacheLock = new Object();

    private a_2() {
    }

    public static ColorStateList a(Context context, int resId) {
        // Context.getColorStateList exists from API 23 and resolves against the context's theme
        // itself, so the cache below is used only on older versions.
        if(Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(resId);
        } else {
            ColorStateList list = getCachedColorStateList(context, resId);
            if(list != null) {
                return list;
            } else {
                list = inflateColorStateList(context, resId);
                // Null means the id is a color int or the XML failed to parse; only inflated lists
                // are cached, so plain colors reach ContextCompat on every call.
                if(list != null) {
                    addColorStateListToCache(context, resId, list);
                    return list;
                } else {
                    return ContextCompat.getColorStateList(context, resId);
                }
            }
        }
    }

    public static Drawable b(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    private static ColorStateList inflateColorStateList(Context context, int resId) {
        // A plain color value has no XML to parse, so null here sends the caller to ContextCompat.
        if(isColorInt(context, resId)) {
            return null;
        } else {
            Resources resources = context.getResources();
            XmlResourceParser parser = resources.getXml(resId);

            try {
                return ColorStateListInflaterCompat.createFromXml(resources, parser, context.getTheme());
            } catch (Exception e) {
                Log.e(LOG_TAG, "Failed to inflate ColorStateList, leaving it to the framework", e);
                return null;
            }
        }
    }

    private static ColorStateList getCachedColorStateList(Context context, int resId) {
        synchronized(sColorStateCacheLock) {
            SparseArray<ColorStateListCacheEntry> entries = sColorStateCaches.get(context);
            if(entries != null && entries.size() > 0) {
                ColorStateListCacheEntry entry = entries.get(resId);
                if(entry != null) {
                    // An entry counts only under an equal Configuration; after a configuration
                    // change the stale list is removed and null returned, so the caller inflates
                    // it again.
                    if(entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.value;
                    }

                    entries.remove(resId);
                }
            }

            return null;
        }
    }

    private static void addColorStateListToCache(Context context, int resId, ColorStateList list) {
        synchronized(sColorStateCacheLock) {
            SparseArray<ColorStateListCacheEntry> entries = sColorStateCaches.get(context);
            if(entries == null) {
                entries = new SparseArray<>();
                sColorStateCaches.put(context, entries);
            }

            // The entry keeps the configuration current at insertion for later comparison; append
            // replaces any existing entry under the same id.
            entries.append(resId,
                    new ColorStateListCacheEntry(list, context.getResources().getConfiguration()));
        }
    }

    // true if the resource resolves to a plain color value rather than an XML file
    private static boolean isColorInt(Context context, int resId) {
        Resources resources = context.getResources();
        TypedValue value = getTypedValue();
        // resolveRefs is true, so a reference to another color resource is followed to its final
        // value before the type check.
        resources.getValue(resId, value, true);
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    private static TypedValue getTypedValue() {
        // One TypedValue is reused per thread, so isColorInt() allocates nothing per lookup. The returned
        // object must not be kept.
        TypedValue value = TL_TYPED_VALUE.get();
        if(value == null) {
            value = new TypedValue();
            TL_TYPED_VALUE.set(value);
        }

        return value;
    }

    private static class ColorStateListCacheEntry {
        final ColorStateList value;
        final Configuration configuration;

        ColorStateListCacheEntry(ColorStateList list, Configuration configuration) {
            this.value = list;
            this.configuration = configuration;
        }
    }
}
