package unnamed;

import android.util.TypedValue;

/** ResourcesCompat's per-thread TypedValue (private in the library). */
public final class ThemeCache {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private ThemeCache() {
    }
}
