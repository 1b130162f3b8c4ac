// Stand-in for the old support library's ResourcesCompat (ShowcaseView 5.4.3 calls it; the app has AndroidX): hands on to AndroidX's.
package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {
    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return androidx.core.content.res.ResourcesCompat.getDrawable(resources, id, theme);
    }
}
