/*
 * Drives the real app screen by screen. Each launch builds and sets up an activity, idles the main
 * looper for two seconds, then screenshots it and appends its name to path. next reads the intent
 * the previous activity started and launches that class with the same intent, so a chain of calls
 * follows the app's own navigation. start runs this twice, printing and clearing the path after
 * each pass.
 */
package com.raldator.dailyremindertocheckin_android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.denghuo.daka.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: Robolectric is its host. Boots the Application from the manifest, launches the
 * launcher activity as the system does, agrees to the notice, and follows each screen it opens,
 * printing its name and writing a screenshot under target/. Run: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class Launcher {

    /**
     * Numbers the screenshots; it is incremented before use, so files start at 1 and keep counting
     * across both passes.
     */
    private int shot;
    /**
     * Names of the screens shown since the last printPath, joined with arrows; printPath empties
     * it after printing.
     */
    private final StringBuilder path = new StringBuilder();

    @Test
    public void start() throws Exception {
        Activity splash = launch(SplashActivity.class, launcherIntent());
        // Searches from the decor root for the notice's agree button; click does nothing if the
        // button is not there.
        click(splash.getWindow().getDecorView().getRootView(), R.id.tvKnow);
        Activity guide = next(splash);
        guide.findViewById(R.id.iv_close).performClick();
        next(guide);
        printPath();

        // The second launch reuses whatever the first pass stored, showing which screen a
        // returning launch opens.
        next(launch(SplashActivity.class, launcherIntent()));
        printPath();
    }

    private void printPath() {
        System.out.println("path: " + path);
        path.setLength(0);
    }

    private Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return intent;
    }

    private Activity launch(Class<? extends Activity> cls, Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Two seconds of idling lets posted and delayed work such as timers and async results run
        // before the screenshot.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        screenshot(activity);
        return activity;
    }

    private Activity next(Activity from) throws Exception {
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // When nothing was started, returns the same activity, so chained calls still work and the
        // path does not grow.
        if (intent == null) {
            System.out.println(from.getClass().getSimpleName() + " opened no further screen");
            return from;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    private void click(View root, int id) {
        // Idles first so that views added by posted work are in place before the lookup.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        View view = root.findViewById(id);
        if (view != null) {
            view.performClick();
        }
    }

    private void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max(1, ...) keeps the bitmap at least 1×1, because createBitmap rejects a zero
        // width or height from a view that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, the third shot of GuideActivity goes to
        // target/launcher-3-GuideActivity.png.
        File file = new File("target/launcher-" + (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The first name goes in without an arrow, giving for example "SplashActivity →
        // GuideActivity → MainActivity".
        path.append(path.length() == 0 ? "" : " → ").append(activity.getClass().getSimpleName());
        System.out.println("screen " + shot + ": " + activity.getClass().getSimpleName() + " (" + file + ")");
    }
}
