/*
 * Opens MainActivity's settings tab and follows its rows: about with its contact and attention
 * screens, then share, rating and feedback. It also checks the red dot, which shows while
 * "HomeFragment_point" holds "1" and hides once "0" is stored and the screen resumes.
 */
package com.raldator.dailyremindertocheckin_android;

import android.content.Intent;
import android.view.View;

import com.denghuo.daka.R;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    private static MainActivity settings() {
        // Sets a first-use day of today with the notice and guide done, so MainActivity is started
        // directly; the returned activity already has the settings tab selected.
        agreedAndGuided(0);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_setting);
        return main;
    }

    @Test
    public void aboutOpensContactAndAttentionAndCloses() {
        MainActivity main = settings();
        click(main, R.id.rly_l_about);
        AboutActivity about = next(main, AboutActivity.class);
        click(about, R.id.rly_contact_us);
        ContactUsActivity contact = next(about, ContactUsActivity.class);
        // Each sub-screen's pop_icon finishes it, while AboutActivity stays open underneath so it
        // can start the next one.
        click(contact, R.id.pop_icon);
        assertTrue(contact.isFinishing());
        click(about, R.id.rly_attention);
        AttentionActivity attention = next(about, AttentionActivity.class);
        click(attention, R.id.pop_icon);
        assertTrue(attention.isFinishing());
        click(about, R.id.pop_icon);
        assertTrue(about.isFinishing());
    }

    @Test
    public void shareRateAndFeedbackStartTheirPages() {
        MainActivity main = settings();
        click(main, R.id.rly_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        click(main, R.id.rly_score);
        assertEquals("market://details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
        click(main, R.id.rly_feedback);
        assertEquals("https://example.com/feedback", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void redDotShowsUntilTheStoredValueMatches() {
        agreedAndGuided(0);
        // The value is stored before the activity is built, so it is in place during creation.
        PreferenceUtil.put("HomeFragment_point", "1");
        // The controller is kept so the test can pause and resume the activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle(100);
        click(main, R.id.tv_setting);
        assertEquals(View.VISIBLE, main.iv_point.getVisibility());
        // With "1" stored, the dot shows both on the tab bar and inside the settings fragment.
        assertEquals(View.VISIBLE, main.settingFragment.iv_point.getVisibility());
        PreferenceUtil.put("HomeFragment_point", "0");
        // Pausing and resuming makes the fragment read the preference again, and with "0" its dot
        // turns INVISIBLE rather than GONE.
        controller.pause().resume();
        assertEquals(View.INVISIBLE, main.settingFragment.iv_point.getVisibility());
    }
}
