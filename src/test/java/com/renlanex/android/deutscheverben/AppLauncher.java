/*
 * Boots MainActivity with the package's launch intent and takes it through its full lifecycle,
 * then taps the navigation drawer item whose title matches the system property open, if one is
 * given. After the main looper is idled, it prints the text of every visible, non-empty TextView
 * in depth-first order. It then lays the window out at 1080 by 2220 pixels, draws it into a bitmap
 * and saves it as a PNG.
 */
package com.renlanex.android.deutscheverben;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.renlanex.android.deutscheverben.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric as Android would (the launcher intent), optionally opens a drawer item
 * (-Dopen=<item title>), prints the text the screen shows and writes target/screenshot.png. A launcher, not a test:
 * mvn -q -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false [-Dopen=Settings]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        // setup() runs create, start, resume and visible, so the views exist before they are
        // searched.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        String open = System.getProperty("open", "");
        // An empty or absent property skips the drawer entirely.
        if (!open.isEmpty()) {
            NavigationView navView = activity.findViewById(R.id.nav_view);
            for (int i = 0; i < navView.getMenu().size(); i++) {
                MenuItem item = navView.getMenu().getItem(i);
                // Titles are compared without regard to case, so -Dopen=settings matches
                // "Settings", and every matching item is run, not just the first.
                if (item.getTitle().toString().equalsIgnoreCase(open)) {
                    navView.getMenu().performIdentifierAction(item.getItemId(), 0);
                }
            }
            ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START, false);
        }
        // Runs main-thread work that is still queued, such as work posted by the item action,
        // before the views are read.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println(text);
        // The decor view is measured and laid out explicitly with exact specs, so it has the
        // bitmap's size when it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2220, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2220);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2220, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if the target directory does not exist,
        // opening the stream throws and the test fails.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    private static void collectText(View view, StringBuilder text) {
        // A view that is not VISIBLE skips its whole subtree, so text inside a hidden or gone
        // container is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }
}
