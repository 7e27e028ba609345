/*
 * Checks day browsing on the check-in screen. With a daily habit from 30 days back and a weekly
 * habit on one weekday about two weeks back, the test checks in today and reads the month picker's
 * per-day marks. It then jumps back 14 days, then to the weekly habit's day through the week
 * strip, tries a future day and a day before first use, and returns to today. Each step asserts
 * the date label, the number of habit rows or the visibility of the back-to-today control.
 */
package com.raldator.dailyremindertocheckin_android;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.denghuo.daka.R;
import com.raldator.dailyremindertocheckin_android.bean.CardItem;

import org.junit.Test;

import java.util.Calendar;

import static com.raldator.dailyremindertocheckin_android.CheckInTest.EVERY_DAY;
import static com.raldator.dailyremindertocheckin_android.CheckInTest.frames;
import static com.raldator.dailyremindertocheckin_android.CheckInTest.habit;
import static com.raldator.dailyremindertocheckin_android.CheckInTest.pickDay;
import static com.raldator.dailyremindertocheckin_android.CheckInTest.tapWeek;
import static org.junit.Assert.assertEquals;

/** Job 9: the week calendar, the slide-up month picker, the future / before-first-use answers, back to today. */
public class BrowseDaysTest extends AppTest {

    @Test
    public void weekAndMonthPickersMoveTheScreenToAPastDay() {
        int firstUse = day(-40, "d").equals("1") ? 41 : 40; // the day before it stays in the picker's first month
        agreedAndGuided(firstUse);
        habit("读书", -30, EVERY_DAY, "永远");
        Calendar shown = Calendar.getInstance();
        shown.add(Calendar.DAY_OF_MONTH, -14);
        int column = shown.get(Calendar.DAY_OF_WEEK) % 7; // the next column of -14's week, Sunday after a Saturday
        // This traces to the column's day in the week of -14. For a Wednesday at -14, column is 4
        // and other is -13. For a Saturday, column is 0 and other is -20, the Sunday of that week.
        int other = -14 - (shown.get(Calendar.DAY_OF_WEEK) - 1) + column;
        // charAt(column) picks the weekday character, 日 for column 0 and 一 for 1, to build the
        // repeat rule.
        habit("散步", other, "每周" + "日一二三四五六".charAt(column), "一周"); // one row: on day other only
        MainActivity main = start(MainActivity.class);
        TextView date = find(main, R.id.tv_date);
        RecyclerView list = find(main, R.id.recycleview);
        View backToday = find(main, R.id.tv_back_today);
        // The asserts expect this tap to check in the only habit due today, giving mark 2. At -14
        // only the daily habit is due and still open, giving 1. At -35 neither habit has started,
        // giving 0.
        tap(list.getChildAt(0).findViewById(R.id.srtl_event));
        assertEquals(2, pickerMark(main, 0));
        assertEquals(1, pickerMark(main, -14));
        assertEquals(0, pickerMark(main, -35));

        pickDay(main, -14);
        frames(main);
        main.checkInFragment.dayPickerView.scrollBy(0, 30);
        assertEquals(30, main.checkInFragment.dayPickerView.lastScrollDy);
        assertEquals(day(-14, "yyyy.M.d"), date.getText().toString());
        // At -14 only the daily habit is due, because other is never -14.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, backToday.getVisibility());
        assertEquals(View.VISIBLE, find(main, R.id.calendarLayout).getVisibility());

        tapWeek(main, other);
        assertEquals(day(other, "yyyy.M.d"), date.getText().toString());
        // At other, which lies between -20 and -13, both the daily and the weekly habit are due.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, backToday.getVisibility());

        // A future day shows the tips view and leaves the shown date unchanged.
        pickDay(main, 1);
        assertEquals(View.VISIBLE, find(main, R.id.rtl_tips).getVisibility());
        assertEquals(day(other, "yyyy.M.d"), date.getText().toString());
        // One day before first use is refused with the toast, and the date stays at other.
        pickDay(main, -firstUse - 1);
        assertEquals("该时间未开始使用打卡助手！", toast());
        assertEquals(day(other, "yyyy.M.d"), date.getText().toString());

        frames(main);
        tap(backToday);
        assertEquals(day(0, "yyyy.M.d"), date.getText().toString());
        assertEquals(View.GONE, backToday.getVisibility());
        // Back at today only the daily habit is listed.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** The mark the month picker draws for the day at offset: 0 none, 1 open habits, 2 all checked in. */
    static int pickerMark(MainActivity main, int offset) {
        // Cards are matched on unpadded dates, so day() must use yyyy.M.d here. A day with no card
        // fails the test instead of reading as 0.
        for (CardItem card : main.checkInFragment.dayPickerView.adapter.connectCards) {
            if (card.getDate().equals(day(offset, "yyyy.M.d"))) {
                return card.getCycleNum();
            }
        }
        throw new AssertionError("no card for " + day(offset, "yyyy.M.d"));
    }
}
