/*
 * Starts SplashActivity under different stored states and checks the usage notice. Agreeing stores
 * the app version and first-use date, then opens the guide or the main screen. Refusing twice
 * closes the app without storing anything. A stored version that differs from the current one
 * brings the notice back.
 */
package com.raldator.dailyremindertocheckin_android;

import android.view.ViewGroup;
import android.widget.TextView;

import com.denghuo.daka.R;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;

import app.holders.DensityUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTest {

    /** The text of the notice on screen: the first starts "感谢您使用", the second "需同意". */
    private static String notice(SplashActivity splash) {
        TextView content = find(splash, R.id.tvContent);
        return content.getText().toString();
    }

    @Test
    public void firstRunAgreeStoresVersionAndOpensGuide() {
        SplashActivity splash = start(SplashActivity.class);
        // Both async results have come back: exactly one notice layer over the screen.
        assertEquals(2, ((ViewGroup) find(splash, android.R.id.content)).getChildCount());
        assertTrue(notice(splash).startsWith("感谢您使用"));
        click(splash, R.id.tvKnow);
        // Agreeing records the current version name, which later launches compare against, and
        // records today's date as the first-use day.
        assertEquals(DensityUtil.getVersionName(), PreferenceUtil.getString("app_version", ""));
        assertEquals(day(0, "yyyy.MM.dd"), PreferenceUtil.getString("start_use", ""));
        next(splash, GuideActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunSkipsNoticeAndOpensMain() {
        // Stores agreement, a finished guide and a first-use day three days back, as the check at
        // the end of this test confirms.
        agreedAndGuided(3);
        SplashActivity splash = start(SplashActivity.class);
        assertNull(find(splash, R.id.tvKnow));
        // With no notice to answer, the splash goes on by itself after a delay, and 1.5 s of
        // idling covers it.
        idle(1500);
        next(splash, MainActivity.class);
        // A later run keeps the first-use day instead of rewriting it with today.
        assertEquals(day(-3, "yyyy.MM.dd"), PreferenceUtil.getString("start_use", ""));
    }

    @Test
    public void refusingBothNoticesCloses() {
        SplashActivity splash = start(SplashActivity.class);
        click(splash, R.id.tvRefuse);
        assertTrue(notice(splash).startsWith("需同意"));
        // The first refusal only swaps in the second notice's text, and the activity stays open.
        assertFalse(splash.isFinishing());
        click(splash, R.id.tvRefuse);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Nothing was stored, so the next launch shows the first notice again.
        assertEquals("", PreferenceUtil.getString("app_version", ""));
    }

    @Test
    public void agreeOnSecondNoticeGoesOn() {
        SplashActivity splash = start(SplashActivity.class);
        click(splash, R.id.tvRefuse);
        click(splash, R.id.tvKnow);
        assertEquals(DensityUtil.getVersionName(), PreferenceUtil.getString("app_version", ""));
        next(splash, GuideActivity.class);
    }

    @Test
    public void newVersionShowsNoticeAgainThenMain() {
        agreedAndGuided(3);
        // Any stored version that differs from DensityUtil.getVersionName(), here "0.0.1", counts
        // as an update.
        PreferenceUtil.put("app_version", "0.0.1");
        SplashActivity splash = start(SplashActivity.class);
        assertTrue(notice(splash).startsWith("感谢您使用"));
        click(splash, R.id.tvKnow);
        assertEquals(DensityUtil.getVersionName(), PreferenceUtil.getString("app_version", ""));
        // The guide was already done, so agreeing after an update goes to main rather than the
        // guide and keeps the old first-use day.
        next(splash, MainActivity.class);
        assertEquals(day(-3, "yyyy.MM.dd"), PreferenceUtil.getString("start_use", ""));
    }
}
