/*
 * Loads ColorStateLists through a cache keyed by Resources and Theme, and loads drawables through
 * AppCompat's resource manager. A lookup first checks ColorCache under its lock and drops entries
 * whose configuration or theme no longer match. On a miss it resolves the resource value, inflates
 * XML-defined lists itself and caches them, and otherwise falls back to the framework loader. The
 * lock is held only around map access, not during inflation.
 */
package app.compat.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;

import content.ResourceCompat;

import java.util.WeakHashMap;

import res.ColorCache;
import res.ColorStateListInflater;

@SuppressLint({"RestrictedAPI"})
public final class DrawableLoader {
    public static ColorStateList loadColorStateList(Context context, int id) {
        Object obj = ResourceCompat.sentinel;
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Each Resources and Theme pair gets its own SparseArray of entries, keyed by resource id.
        ColorCache.Key key = new ColorCache.Key(resources, theme);
        ColorStateList colorStateList = null;
        synchronized (ColorCache.lock) {
            SparseArray<ColorCache.Entry> sparseArray = ColorCache.caches.get(key);
            if (sparseArray != null && sparseArray.size() > 0) {
                ColorCache.Entry entry = sparseArray.get(id);
                if (entry != null) {
                    // A cached entry is only reused for the same configuration and theme
                    if (entry.configuration.equals(resources.getConfiguration()) && ((theme == null && entry.themeHash == 0) || (theme != null && entry.themeHash == theme.hashCode()))) {
                        colorStateList = entry.value;
                    } else {
                        // Stale entries are evicted so that the miss path below reloads and
                        // re-caches the value.
                        sparseArray.remove(id);
                    }
                }
            }
        }
        if (colorStateList == null) {
            // The thread-local TypedValue is reused across calls without locking, because each
            // thread gets its own instance.
            ThreadLocal<TypedValue> tempTypedValue = ColorCache.tempTypedValue;
            TypedValue typedValue = tempTypedValue.get();
            if (typedValue == null) {
                typedValue = new TypedValue();
                tempTypedValue.set(typedValue);
            }
            // Passing true resolves references, so an id that points at another resource yields
            // the final value type.
            resources.getValue(id, typedValue, true);
            int type = typedValue.type;
            // Types 28 to 31 are TypedValue's color-integer types; a plain color skips XML
            // inflation and goes to the framework path uncached.
            boolean isColorInt = type >= 28 && type <= 31;
            if (!isColorInt) {
                XmlResourceParser xml = resources.getXml(id);
                try {
                    colorStateList = ColorStateListInflater.inflate(resources, xml, theme);
                } catch (Exception e) {
                    // A failed inflation leaves colorStateList null, so the framework fallback
                    // below handles it.
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                }
            }
            if (colorStateList != null) {
                synchronized (ColorCache.lock) {
                    WeakHashMap<ColorCache.Key, SparseArray<ColorCache.Entry>> weakHashMap = ColorCache.caches;
                    SparseArray<ColorCache.Entry> sparseArray2 = weakHashMap.get(key);
                    if (sparseArray2 == null) {
                        sparseArray2 = new SparseArray<>();
                        weakHashMap.put(key, sparseArray2);
                    }
                    // The entry records the current configuration and theme so that a later lookup
                    // can validate it.
                    sparseArray2.append(id, new ColorCache.Entry(colorStateList, key.resources.getConfiguration(), theme));
                }
            } else {
                // From API 23 the framework loader receives the theme; older releases use the
                // theme-less getColorStateList.
                if (Build.VERSION.SDK_INT >= 23) {
                    colorStateList = ColorCache.Loader.loadFramework(resources, id, theme);
                } else {
                    colorStateList = resources.getColorStateList(id);
                }
            }
        }
        return colorStateList;
    }

    public static Drawable loadDrawable(Context context, int id) {
        // Delegates entirely to the process-wide ResourceManagerInternal.
        return ResourceManagerInternal.get().getDrawable(context, id);
    }
}
