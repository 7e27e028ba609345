/*
 * Drives the focus timer screen: picking a carousel item, counting down, showing minutes and
 * seconds, the ring's fill, cancel behaviour, and the finish dialog with its save and share paths.
 * waitFor steps the clock a second at a time until remainingSeconds reaches a target, so each
 * assertion runs at an exact second. The ring's progress is read through reflection on the ring
 * view's percent field. Most cases open the 15-minute item through focusIntent.
 */
package com.raldator.dailyremindertocheckin_android;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.denghuo.daka.R;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static com.raldator.dailyremindertocheckin_android.ShareSaveTest.pictures;
import static com.raldator.dailyremindertocheckin_android.ShareSaveTest.storage;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class FocusTest extends AppTest {

    @Test
    public void carouselPicksItemAndStartCountsDownWithRing() {
        agreedAndGuided(3);
        MainActivity main = start(MainActivity.class);
        tap(find(main, R.id.tv_focus));
        TextView title = main.focusFragment.tv_title;
        assertEquals("阅读", title.getText().toString());
        ((ViewPager) main.focusFragment.banner.getChildAt(0)).setCurrentItem(2);
        idle(1000);
        assertEquals("工作", title.getText().toString());

        tap(find(main, R.id.start_focus));
        FocusActivity focus = next(main, FocusActivity.class);
        // 25 minutes: 15 s gone is 1 percent of the ring
        waitFor(focus, 1485);
        // 1485 seconds left is 24 minutes and 45 seconds.
        assertEquals("24:45", focus.tv_time.getText().toString());
        assertEquals(1f, ringPercent(focus), 0.01f);
    }

    @Test
    public void timerPadsMinutesAndSecondsToTwoDigits() {
        FocusActivity focus = focus();
        // 630 s shows as 10:30 and 570 s as 09:30; minutes below ten get a leading zero, and 605 s
        // shows its seconds padded as :05.
        int[] remaining = {630, 605, 570, 545};
        String[] shown = {"10:30", "10:05", "09:30", "09:05"};
        for (int i = 0; i < remaining.length; i++) {
            waitFor(focus, remaining[i]);
            assertEquals(shown[i], focus.tv_time.getText().toString());
        }
    }

    @Test
    public void cancelClosesWithinCountdownThenAsks() {
        FocusActivity early = focus();
        // 4 s into the 900-second item, the cancel label still carries a count of 1, and cancel
        // closes the screen at once.
        waitFor(early, 896);
        assertEquals("取消专注(1)", early.tv_cancel.getText().toString());
        tap(find(early, R.id.tv_cancel));
        assertTrue(early.isFinishing());

        FocusActivity late = focus();
        // At 5 s in, the count is gone, and cancel opens a confirm layer instead of finishing.
        waitFor(late, 895);
        assertEquals("取消专注", late.tv_cancel.getText().toString());
        tap(find(late, R.id.tv_cancel));
        assertFalse(late.isFinishing());
        // The layer's delete button dismisses the layer and leaves the screen open.
        tap(layer(late, R.id.tv_delete));
        assertNull(layer(late, R.id.tv_delete));
        // Back during a focus does not finish the screen, even after time passes; the layer's
        // cancel is what finishes it.
        late.onBackPressed();
        idle(1500);
        assertFalse(late.isFinishing());
        layer(late, R.id.tv_cancel).performClick();
        assertTrue(late.isFinishing());

        // destroyed without finishing, as on a configuration change: the clock and the store let go
        ActivityController<FocusActivity> gone = Robolectric.buildActivity(FocusActivity.class, focusIntent()).setup();
        gone.destroy();
        // The remaining time stays frozen across 3 s of idling, and any query on the closed store
        // throws.
        int left = gone.get().remainingSeconds;
        idle(3000);
        assertEquals(left, gone.get().remainingSeconds);
        assertThrows(IllegalStateException.class, () -> gone.get().realm.where(DataDB.class));
    }

    @Test
    public void reachingZeroShowsFinishDialogThatSaves() {
        FocusActivity focus = focus();
        // With one second left, no finish dialog has appeared yet.
        waitFor(focus, 1);
        assertNull(layer(focus, R.id.tv_save));
        waitFor(focus, 0);
        assertEquals("00:00", focus.tv_time.getText().toString());
        assertEquals(100f, ringPercent(focus), 0.01f);
        // The dialog shows the item's 15 minutes.
        assertEquals("15", ((TextView) layer(focus, R.id.tv_times)).getText().toString());
        assertEquals("小憩片刻-专注时长", ((TextView) layer(focus, R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, layer(focus, R.id.tv_focus).getVisibility());
        // Grants storage first, so saving writes exactly one picture.
        storage(true);
        idle(1000);
        tap(layer(focus, R.id.tv_save));
        assertEquals(focus.getString(R.string.save_success), toast());
        assertEquals(1, pictures().length);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // A denial under request code 7 writes nothing more.
        focus.onRequestPermissionsResult(7, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(1, pictures().length);
        // A grant under request code 6 starts an activity whose stream URI uses the app's
        // fileprovider authority.
        focus.onRequestPermissionsResult(6, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        Uri stream = shadowOf(focus).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.denghuo.daka.fileprovider", stream.getAuthority());
        layer(focus, R.id.iv_close).performClick();
        assertTrue(focus.isFinishing());
    }

    /** Waits, a second at a time, until the screen has counted down to the given seconds. */
    private static void waitFor(FocusActivity focus, int seconds) {
        // The loop advances a second per pass; the exact check that follows fails if the count
        // skipped past the target.
        while (focus.remainingSeconds > seconds) {
            idle(1000);
        }
        assertEquals(seconds, focus.remainingSeconds);
    }

    /** The 15-minute item (午休) as the carousel's start button opens it. */
    private static FocusActivity focus() {
        return start(FocusActivity.class, focusIntent());
    }

    private static Intent focusIntent() {
        // The sleep icon chooses the 15-minute item.
        return new Intent().putExtra("choose_image", R.mipmap.icon_focus_sleep);
    }

    /** The share of the ring the screen has filled, as it last set it. */
    private static float ringPercent(FocusActivity focus) {
        try {
            // Reads the value the screen last set on the ring, not anything drawn.
            Field percent = ColorfulRingProgressView.class.getDeclaredField("percent");
            percent.setAccessible(true);
            return percent.getFloat(focus.progress_view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
