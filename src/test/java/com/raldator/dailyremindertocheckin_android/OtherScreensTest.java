/*
 * Shows dialogs and flows not reached in the other screen tests, hosting them on AboutActivity:
 * the update, share, score and push dialogs, the exit tips, and the ad helpers when no ad appears.
 * Each dialog is shown and the looper idled 1.5 s so it appears. Then a button is tapped, and the
 * test checks which intent was started and whether the dialog's views are still in the window.
 */
package com.raldator.dailyremindertocheckin_android;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import com.denghuo.daka.R;
import com.raldator.dailyremindertocheckin_android.util.AdConfig;
import com.raldator.dailyremindertocheckin_android.util.AdUtil;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.raldator.dailyremindertocheckin_android.util.NoticeUtil;
import com.raldator.dailyremindertocheckin_android.util.OnClickCallBack;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OtherScreensTest extends AppTest {

    private static AboutActivity host() {
        // Sets a first-use day of today with the notice and guide done; AboutActivity then serves
        // only as an activity to hang dialogs on.
        agreedAndGuided(0);
        return start(AboutActivity.class);
    }

    private static Intent started(Activity activity) {
        // Robolectric hands out each started intent once, so each call sees only what was started
        // since the previous call, and null when nothing was.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void dateScreenRecordsItWasShown() {
        DateActivity date = start(DateActivity.class);
        assertFalse(date.isFinishing());
        // Opening the date screen sets the "is_from_data" flag to true.
        assertTrue(PreferenceUtil.getBoolean("is_from_data", false));
    }

    @Test
    public void updateDialogClosesUnlessForced() {
        AboutActivity about = host();
        // Not forced: the cancel icon shows, and tapping update opens the store page and dismisses
        // the dialog.
        DialogUtil.set_update(about, false);
        idle(1500);
        assertEquals(View.VISIBLE, find(about, R.id.iv_cancle).getVisibility());
        click(about, R.id.btn_update);
        assertEquals("market://details?id=" + about.getPackageName(), started(about).getDataString());
        assertNull(find(about, R.id.btn_update));

        // Forced: the cancel icon is INVISIBLE rather than GONE, and the dialog stays open after
        // update has opened the store page.
        DialogUtil.set_update(about, true);
        idle(1500);
        assertEquals(View.INVISIBLE, find(about, R.id.iv_cancle).getVisibility());
        click(about, R.id.btn_update);
        assertNotNull(started(about));
        assertNotNull(find(about, R.id.btn_update));
    }

    @Test
    public void shareScoreAndPushDialogsStartTheirPagesAndClose() {
        AboutActivity about = host();
        DialogUtil.set_share(about);
        idle(1500);
        click(about, R.id.tv_share);
        assertEquals(Intent.ACTION_CHOOSER, started(about).getAction());
        // Choosing share also closes the dialog.
        assertNull(find(about, R.id.tv_share));

        DialogUtil.set_score(about);
        idle(1500);
        click(about, R.id.tv_sure);
        assertEquals("market://details?id=" + about.getPackageName(), started(about).getDataString());
        // The score dialog is opened again to try its feedback button.
        DialogUtil.set_score(about);
        idle(1500);
        click(about, R.id.tv_feedback);
        // Feedback opens a web page and closes the dialog.
        assertEquals("https://example.com/feedback", started(about).getDataString());
        assertNull(find(about, R.id.tv_feedback));

        DialogUtil.set_push(about);
        idle(1500);
        // Cancelling the push dialog closes it and starts nothing.
        click(about, R.id.iv_cancle);
        assertNull(find(about, R.id.tv_sure));
        assertNull(started(about));
        DialogUtil.set_push(about);
        idle(1500);
        // Confirming opens this app's own page in the system app settings.
        click(about, R.id.tv_sure);
        Intent settings = started(about);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + about.getPackageName(), settings.getDataString());
        assertNull(find(about, R.id.tv_sure));
    }

    @Test
    public void exitTipsStayOnTheirButtonAndReportRefusal() {
        AboutActivity about = host();
        List<String> answers = new ArrayList<>();
        OnClickCallBack callBack = new OnClickCallBack() {
            @Override
            public void OnConfirm() {
                answers.add("confirm");
            }

            @Override
            public void OnRejection() {
                answers.add("reject");
            }
        };
        NoticeUtil.setTipsExit(about, callBack);
        idle(1500);
        // tvKnow closes the tips without calling either callback method.
        click(about, R.id.tvKnow);
        assertNull(find(about, R.id.tvKnow));
        assertTrue(answers.isEmpty());
        NoticeUtil.setTipsExit(about, callBack);
        idle(1500);
        // tvNotKnow closes the tips and calls OnRejection exactly once.
        click(about, R.id.tvNotKnow);
        assertNull(find(about, R.id.tvNotKnow));
        assertEquals(Collections.singletonList("reject"), answers);
    }

    @Test
    public void adFlowsWithoutAnAdHandControlBack() {
        AboutActivity about = host();
        FrameLayout banner = new FrameLayout(about);
        View close = new View(about);
        // With no ad shown, both the banner container and its close view are set GONE.
        AdUtil.showBannerAd(about, banner, close, "banner_closed");
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, close.getVisibility());

        // No ad shows: the first time-out asks to retry, the second in a row grants the reward.
        List<Boolean> rewards = new ArrayList<>();
        AdConfig.RewardVideoCallBack callBack = new AdConfig.RewardVideoCallBack() {
            @Override
            public void onSuccessGetReward(boolean granted) {
                rewards.add(granted);
            }

            @Override
            public void adShow() {
            }
        };
        // mAdError is static and counts failures in a row. Resetting it makes the first call below
        // count as the first failure, whatever ran before.
        AdUtil.mAdError = 0;
        AdUtil.showRewardVideoAd(about, "", true, callBack);
        // A loading view shows while waiting. 6.5 s of idling passes the time-out, which removes
        // the view and asks for a retry without giving a reward.
        assertNotNull(find(about, R.id.ivLoading));
        idle(6500);
        assertNull(find(about, R.id.ivLoading));
        assertEquals("加载失败，请重试！", toast());
        assertTrue(rewards.isEmpty());
        AdUtil.showRewardVideoAd(about, "", true, callBack);
        idle(6500);
        // The second failure in a row reports one granted reward.
        assertEquals(Arrays.asList(true), rewards);

        // The splash goes on to the main screen on the first timer tick, long before its 10 s end.
        SplashActivity splash = start(SplashActivity.class);
        idle(1000);
        next(splash, MainActivity.class);
    }
}
