/*
 * Checks the main screen's bottom bar. Selecting each tab must show only its fragment and mark
 * only its label. Back must be pressed twice within a second to exit. The habit and focus tabs
 * first show a tip layer that a single tap hides.
 */
package com.raldator.dailyremindertocheckin_android;

import android.view.View;
import android.widget.TextView;

import com.denghuo.daka.R;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MainTabsTest extends AppTest {

    /**
     * ON and OFF follow the order of the tabs array in assertTab: check-in, habits, focus,
     * settings.
     */
    private static final int[] ON = {R.mipmap.icon_everyday_check_in_on, R.mipmap.icon_habby_on, R.mipmap.icon_focus_on, R.mipmap.icon_setting_on};
    private static final int[] OFF = {R.mipmap.icon_everyday_check_in_off, R.mipmap.icon_habby_off, R.mipmap.icon_focus_off, R.mipmap.icon_setting_off};

    /** Only tab index's fragment shows, and only its label is red with its "on" icon. */
    private static void assertTab(MainActivity main, int index) {
        TextView[] tabs = {main.tv_check_in, main.tv_my_habby, main.tv_focus, main.tv_setting};
        for (int i = 0; i < tabs.length; i++) {
            boolean on = i == index;
            // fragmentList is expected to hold the fragments in that same tab order.
            assertEquals("fragment " + i, on, main.fragmentList.get(i).isVisible());
            assertEquals(main.getColor(on ? R.color.color_ff4c4c_100 : R.color.color_999999_100), tabs[i].getCurrentTextColor());
            // getDrawable builds a new drawable on each call, so the shared constant state is
            // compared instead. Index 1 of the relative compound drawables is the icon above the
            // text.
            assertSame(main.getDrawable(on ? ON[i] : OFF[i]).getConstantState(), tabs[i].getCompoundDrawablesRelative()[1].getConstantState());
        }
    }

    @Test
    public void tabsSwitchFragmentsColoursAndIcons() {
        agreedAndGuided(3);
        MainActivity main = start(MainActivity.class);
        assertTab(main, 0);
        click(main, R.id.tv_my_habby);
        assertTab(main, 1);
        click(main, R.id.tv_focus);
        assertTab(main, 2);
        click(main, R.id.tv_setting);
        assertTab(main, 3);
        click(main, R.id.tv_check_in);
        assertTab(main, 0);
    }

    /** The one-second window goes by real time: presses come back to back, or a real pause apart. */
    @Test
    public void backOnceWarnsTwiceExits() throws InterruptedException {
        agreedAndGuided(3);
        MainActivity main = start(MainActivity.class);
        // The first press only warns.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // A pause longer than one second drops the first press, so the next press warns again
        // instead of exiting.
        Thread.sleep(1100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // Back to back with the previous press, this one falls inside the window and finishes the
        // activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // The press sequence leaves toast_exist_app as the last toast.
        assertEquals(main.getString(R.string.toast_exist_app), toast());
    }

    private static void overlayHidesOnTap(MainActivity main, int tab, int overlay) {
        // The overlay is visible as soon as its tab is first chosen, and one tap on the overlay
        // itself sets it GONE.
        click(main, tab);
        assertEquals(View.VISIBLE, find(main, overlay).getVisibility());
        click(main, overlay);
        assertEquals(View.GONE, find(main, overlay).getVisibility());
    }

    @Test
    public void tipOverlaysHideOnTap() {
        agreedAndGuided(3);
        MainActivity main = start(MainActivity.class);
        overlayHidesOnTap(main, R.id.tv_my_habby, R.id.rtl_foreground_hobby);
        overlayHidesOnTap(main, R.id.tv_focus, R.id.rtl_foreground_focus);
    }
}
