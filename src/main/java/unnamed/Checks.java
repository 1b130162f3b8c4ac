package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import kotlin.jvm.internal.Intrinsics;

/** Small checks shared by the screens. */
public final class Checks {
    // A screen reader announces a toast; a snackbar's action would be out of reach there.
    public static boolean shouldUseToast(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isTouchExplorationEnabled();
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
