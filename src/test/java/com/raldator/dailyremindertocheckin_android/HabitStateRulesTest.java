/*
 * Builds habits with a given period and set of checked days, opens the habit tab, and reads each
 * card's state label and day count to pin down when a period ends: a week on its seventh day, a
 * month on its thirtieth, a year on its 365th, and "永远" never.
 */
package com.raldator.dailyremindertocheckin_android;

import android.view.View;

import com.denghuo.daka.R;

import org.junit.Test;

import static com.raldator.dailyremindertocheckin_android.HabitCardsTest.card;
import static com.raldator.dailyremindertocheckin_android.HabitCardsTest.habit;
import static com.raldator.dailyremindertocheckin_android.HabitCardsTest.habitTab;
import static com.raldator.dailyremindertocheckin_android.HabitCardsTest.text;
import static org.junit.Assert.assertEquals;

/** A habit's state and day count as its card shows them, around the last day of its period. */
public class HabitStateRulesTest extends AppTest {

    @Test
    public void weekEndsOnItsSeventhDayAndCompletesOnlyWithEveryDayChecked() {
        // Started six days back, so today is the seventh day of "一周" and the period is still open:
        // seven checks count 7 and the state stays "坚持中".
        habit("ends today", -6, "一周", -6, -5, -4, -3, -2, -1, 0);
        habit("all checked", -7, "一周", -7, -6, -5, -4, -3, -2, -1);
        // Day -4 is skipped, leaving six checks. Once the week is over, the card shows "失败啦" and
        // displays its rtl_default view in place of recycleview.
        habit("one missed", -7, "一周", -7, -6, -5, -3, -2, -1);
        MainActivity main = habitTab();
        assertState(card(main, "ends today"), "坚持中", "7");
        assertState(card(main, "all checked"), "已完成", "7");
        View missed = card(main, "one missed");
        assertState(missed, "失败啦", "6");
        assertEquals(View.VISIBLE, missed.findViewById(R.id.rtl_default).getVisibility());
        assertEquals(View.GONE, missed.findViewById(R.id.recycleview).getVisibility());
    }

    @Test
    public void monthAndYearEndOnTheirLastDayAndForeverNeverEnds() {
        habit("month ends today", -29, "一个月", -1);
        habit("month ended", -30, "一个月", -1);
        habit("year ends today", -364, "一年");
        habit("year ended", -365, "一年");
        // Two checks 300 days apart still leave "永远" open after 380 days, and the count is the
        // number of checks, not the days that have passed.
        habit("forever", -380, "永远", -300, -2);
        MainActivity main = habitTab();
        assertState(card(main, "month ends today"), "坚持中", "1");
        assertState(card(main, "month ended"), "失败啦", "1");
        assertState(card(main, "year ends today"), "坚持中", "0");
        assertState(card(main, "year ended"), "失败啦", "0");
        assertState(card(main, "forever"), "坚持中", "2");
    }

    /**
     * In every case here tv_remain_times holds the checked-day count (7, 7, 6, 1, 1, 0, 0, 2), not
     * days left.
     */
    private static void assertState(View card, String state, String days) {
        assertEquals(state, text(card, R.id.tv_state));
        assertEquals(days, text(card, R.id.tv_remain_times));
    }
}
