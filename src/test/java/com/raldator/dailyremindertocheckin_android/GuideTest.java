/*
 * Exercises the habit picker's tabs, icon selection and confirm and close buttons, both on first
 * run and when it is opened again later. The helpers find an icon's view holder by adapter
 * position, tap its main area, read its title, and check the next started intent for the add
 * screen's name and image extras. On first run, confirm with nothing picked only raises a toast,
 * and close opens the main screen. On a later visit, confirm opens the add screen even with
 * nothing picked, and close only finishes.
 */
package com.raldator.dailyremindertocheckin_android;

import android.content.Intent;
import android.view.View;

import com.denghuo.daka.R;
import com.raldator.dailyremindertocheckin_android.adapter.IconAdapter;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GuideTest extends AppTest {

    private static IconAdapter.ViewHolder icon(GuideActivity guide, int position) {
        // Assumes the holder at that position is laid out.
        return (IconAdapter.ViewHolder) guide.recycleView.findViewHolderForAdapterPosition(position);
    }

    private static void tap(GuideActivity guide, int position) {
        tap(icon(guide, position).csl_main);
    }

    private static String title(GuideActivity guide, int position) {
        return icon(guide, position).tv_title.getText().toString();
    }

    /** The add screen was asked for with this name and icon. */
    private static void assertAddHobby(GuideActivity guide, String name, int image) {
        // Each call takes the next recorded start, so a later call sees only later starts.
        Intent intent = shadowOf(guide).getNextStartedActivity();
        assertEquals(AddHobbyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("name"));
        assertEquals(image, intent.getIntExtra("image", -1));
    }

    @Test
    public void tabsSwapGridAndTapTogglesIcon() {
        GuideActivity guide = start(GuideActivity.class);
        // The first tab opens by default; switching to sport replaces the grid.
        assertEquals("背单词", title(guide, 0));
        click(guide, R.id.tv_sport);
        assertEquals("跑步", title(guide, 0));
        // The picked tab takes one color and the others another.
        assertEquals(guide.getColor(R.color.color_ff4c4c_100), guide.tv_sport.getCurrentTextColor());
        assertEquals(guide.getColor(R.color.color_000000_40), guide.tv_student.getCurrentTextColor());
        assertEquals(View.VISIBLE, guide.tv_three.getVisibility());
        assertEquals(View.GONE, guide.tv_one.getVisibility());
        // Tapping an icon marks it and clears any other mark; tapping it again removes the mark.
        tap(guide, 1);
        assertEquals(View.VISIBLE, icon(guide, 1).iv_round.getVisibility());
        assertEquals(View.GONE, icon(guide, 0).iv_round.getVisibility());
        tap(guide, 1);
        assertEquals(View.GONE, icon(guide, 1).iv_round.getVisibility());
        // On first run, confirm with no pick toasts, starts nothing and keeps the screen open.
        click(guide, R.id.tv_confirm);
        assertEquals("请中选择一个习惯！", toast());
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertFalse(guide.isFinishing());
    }

    @Test
    public void confirmOpensAddHobbyWithPickedIcon() {
        GuideActivity guide = start(GuideActivity.class);
        click(guide, R.id.tv_health);
        tap(guide, 2);
        click(guide, R.id.tv_confirm);
        // Position 2 on the health tab carries its own name and icon into the add screen's extras.
        assertAddHobby(guide, "吃水果", R.mipmap.icon_health_three);
    }

    @Test
    public void closeOnFirstRunOpensMain() {
        PreferenceUtil.put("start_use", day(0, "yyyy.MM.dd")); // as the splash stores it before the guide
        GuideActivity guide = start(GuideActivity.class);
        click(guide, R.id.iv_close);
        // Closing clears the is_first flag (its default is true), opens the main screen and
        // finishes.
        assertFalse(PreferenceUtil.getBoolean("is_first", true));
        next(guide, MainActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void switchingTabDropsThePick() {
        GuideActivity guide = start(GuideActivity.class);
        tap(guide, 0);
        // Switching tabs drops the earlier pick, so confirm refuses again.
        click(guide, R.id.tv_daily);
        assertEquals(View.GONE, icon(guide, 0).iv_round.getVisibility());
        click(guide, R.id.tv_confirm);
        assertEquals("请中选择一个习惯！", toast());
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    /** Opened again from the habit tab: confirm needs no pick, an icon opens the add screen, close only returns. */
    @Test
    public void laterVisitOpensAddHobbyAndCloseReturns() {
        // With first use already recorded, confirm with no pick opens the add screen with an empty
        // name and image 0.
        agreedAndGuided(3);
        GuideActivity guide = start(GuideActivity.class);
        click(guide, R.id.tv_confirm);
        assertAddHobby(guide, "", 0);
        click(guide, R.id.tv_white_collar);
        tap(guide, 1);
        assertAddHobby(guide, "记账", R.mipmap.icon_office_two);
        // Close finishes without starting another screen.
        click(guide, R.id.iv_close);
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());
    }
}
