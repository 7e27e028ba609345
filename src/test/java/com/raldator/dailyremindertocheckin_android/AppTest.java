package com.raldator.dailyremindertocheckin_android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.base.EventBaseFragment;
import app.holders.DensityUtil;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: each test gets a new Application from the manifest (and with it an empty
 * store and empty preferences); the bus's default instance is cleared so no screen of an earlier
 * test receives messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public abstract class AppTest {

    @Before
    public void clearBus() throws Exception {
        // Nulling EventBus's cached default makes the next getDefault() build a fresh bus with no
        // subscribers.
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The file provider keeps the roots of the first test's storage; each test has its own. */
    @Before
    public void clearFileProviderRoots() throws Exception {
        // This cache is static and outlives the Application, so it must be emptied for the
        // provider to read this test's paths.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** As after a first run that agreed to the notice and left the guide, started daysAgo days back. */
    protected static void agreedAndGuided(int daysAgo) {
        PreferenceUtil.put("app_version", DensityUtil.getVersionName());
        PreferenceUtil.put("is_first", false);
        // start_use is stored padded, in "yyyy.MM.dd", while habit dates use the unpadded form.
        PreferenceUtil.put("start_use", day(-daysAgo, "yyyy.MM.dd"));
    }

    /** Today plus offset days, in the given pattern (the app stores "yyyy.M.d" and "yyyy.MM.dd"). */
    protected static String day(int offset, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        // The format uses the default locale and time zone, as the app's own formatting does.
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs create, start, resume and visible; the idle then runs what those steps
        // posted.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(100);
        return activity;
    }

    /** Lets the main looper's clock run on by ms, running what falls due. */
    protected static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Starts the activity that from asked for last, as the system would, or fails when there is none. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each start can be taken only
        // once. The class name must match exactly, so a subclass of expected fails.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return start(expected, intent);
    }

    /** A view anywhere in the activity's window, dialog layers included. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V find(Activity activity, int id) {
        // This returns null when no view has the id. When several views share it, the first in
        // tree order wins.
        return (V) activity.getWindow().getDecorView().findViewById(id);
    }

    protected static void click(Activity activity, int id) {
        View view = find(activity, id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        tap(view);
    }

    /**
     * Taps the view as a user does after a pause: the app's repeat-tap guards read the real clock,
     * which idle() does not move, so they are cleared first.
     */
    protected static void tap(View view) {
        // Both guards are static, so one reset covers every screen.
        BaseActivity.lastClickTime = 0;
        EventBaseFragment.lastClickTime = 0;
        view.performClick();
        idle(1500);
    }

    /** A view in the topmost dialog layer (dialogs reuse ids of the screen below), or null when none is open. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V layer(Activity activity, int id) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child of content is the topmost layer. A single child means only the screen's
        // own layout is there.
        View top = content.getChildAt(content.getChildCount() - 1);
        return content.getChildCount() > 1 ? (V) top.findViewById(id) : null;
    }

    /** The text of the latest toast; utilcode's toasts carry it in their own view. */
    protected static String toast() {
        // Toasts are shown through the looper, so it must run before the latest toast can be read.
        idle(10);
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with no custom view keeps its text in the shadow rather than in a view.
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = toast.getView().findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }
}
