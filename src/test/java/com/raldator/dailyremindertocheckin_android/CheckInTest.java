package com.raldator.dailyremindertocheckin_android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.denghuo.daka.R;
import com.haibin.calendarview.CalendarView;
import com.raldator.dailyremindertocheckin_android.fragment.CheckInFragment;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.dailyremindertocheckin_android.view.DayPickerView;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Map;

import app.holders.MonthView;
import io.realm.Realm;
import io.realm.RealmResults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 8: today's list, toggling a check-in, the tip for another day's row, the calendar marks. */
public class CheckInTest extends AppTest {

    /**
     * All seven weekday labels, Monday through Sunday, in the form the add screen saves.
     */
    static final String EVERY_DAY = "每周一、每周二、每周三、每周四、每周五、每周六、每周日";

    @Test
    public void tapTogglesTodaysCheckInAndOtherDaysShowTheTip() {
        agreedAndGuided(10);
        habit("跑步", -3, EVERY_DAY, "永远");
        MainActivity main = start(MainActivity.class);
        RecyclerView list = find(main, R.id.recycleview);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("跑步", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // A tap on today's row toggles the stored check-in, and the week calendar's mark for today
        // moves to "2" and back to "1".
        tap(list.getChildAt(0).findViewById(R.id.srtl_event));
        assertTrue(row(0).isCheckIn());
        assertEquals("2", mark(main, 0));
        tap(list.getChildAt(0).findViewById(R.id.srtl_event));
        assertFalse(row(0).isCheckIn());
        assertEquals("1", mark(main, 0));

        // On a day other than today, a tap only shows the tip and leaves that day's row unchecked.
        pickDay(main, -1);
        assertEquals(day(-1, "yyyy.M.d"), ((TextView) find(main, R.id.tv_date)).getText().toString());
        tap(list.getChildAt(0).findViewById(R.id.srtl_event));
        assertEquals(View.VISIBLE, find(main, R.id.rtl_tips_pass).getVisibility());
        assertFalse(row(-1).isCheckIn());
    }

    /**
     * Stores a habit as the add screen's save does (start "yyyy.M.d", repeat "每周一、…", duration
     * label) and answers its create_date.
     */
    static long habit(String name, int startOffset, String repeat, String timeLong) {
        DataDB.saveEvent(Realm.getDefaultInstance(), name, day(startOffset, "yyyy.M.d"), repeat, timeLong, R.mipmap.icon_student_one);
        try {
            Thread.sleep(2); // create_date is the save's millisecond: one habit per millisecond, as by hand
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        RealmResults<DataDB> habits = DataDB.getAllDate(Realm.getDefaultInstance());
        // Relies on the newest habit coming last in getAllDate; the pause above keeps each
        // create_date distinct.
        return habits.get(habits.size() - 1).getCreate_date();
    }

    /** The check-in row stored for the day at offset (one habit). */
    static DataDB row(int offset) {
        // Expects exactly one habit, so the first row for the day is that habit's row; with no row
        // for the day, first() fails.
        return DataDB.getTheMomentDate(Realm.getDefaultInstance(), day(offset, "yyyy.M.d")).first();
    }

    /** The scheme the week calendar holds for the day at offset, null when unmarked. */
    @SuppressWarnings("unchecked")
    static String mark(MainActivity main, int offset) {
        try {
            // Reads the calendar library's private schemes map, keyed by "yyyyMMdd"; renaming that
            // field in the library breaks this helper.
            Field field = CalendarView.class.getDeclaredField("schemes");
            field.setAccessible(true);
            com.haibin.calendarview.Calendar mark = ((Map<String, com.haibin.calendarview.Calendar>)
                    field.get(find(main, R.id.calendarView))).get(day(offset, "yyyyMMdd"));
            return mark == null ? null : mark.getScheme();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the slide-up month picker and taps the day at offset in its month, near the bottom of
     * its drawn cell (rows start 12 px below the header); the panel's closing slide is left to frames.
     */
    static void pickDay(MainActivity main, int offset) {
        tap(find(main, R.id.tv_date));
        // The panel has to finish sliding in before its month list can be scrolled and hit.
        frames(main);
        DayPickerView picker = find(main, R.id.dpv_calendar);
        CheckInFragment fragment = main.checkInFragment;
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        // Months from the picker's first month, using Calendar.MONTH's 0-based months: with
        // yearStart 2023, monthStart 10 and a day in month 1 of 2024, this is 12 + 1 - 10 = 3.
        int position = (c.get(Calendar.YEAR) - fragment.dataModel.yearStart) * 12 + c.get(Calendar.MONTH) - fragment.dataModel.monthStart;
        picker.scrollToPosition(position);
        idle(100);
        MonthView month = (MonthView) picker.getLayoutManager().findViewByPosition(position);
        // Grid cell index: a month whose first day sits in column 3 puts day 10 in cell 12, which
        // is column 5 of row 1.
        int cell = month.getFirstDayColumn() + c.get(Calendar.DAY_OF_MONTH) - 1;
        // x is the cell's centre; y is 2 px above the bottom of the cell's row.
        touch(month, (cell % 7 + 0.5f) * month.getWidth() / 7, MonthView.headerMonthHeight + 12 + (cell / 7 + 1) * month.rowHeight - 2);
    }

    /** Taps the week calendar at the column (Sunday first) of the day at offset. */
    static void tapWeek(MainActivity main, int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        View week = ((CalendarView) find(main, R.id.calendarView)).getChildAt(0);
        // DAY_OF_WEEK is 1 for Sunday, so Sunday's centre is at 0.5/7 of the width and Saturday's
        // at 6.5/7.
        touch(week, (c.get(Calendar.DAY_OF_WEEK) - 0.5f) * week.getWidth() / 7, week.getHeight() / 2f);
    }

    /** Draws the screen frame by frame for a second, as the display does, so the panel's slide runs. */
    static void frames(MainActivity main) {
        View root = main.getWindow().getDecorView();
        // The decor view must already have a size; Bitmap.createBitmap rejects a zero width or
        // height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms each comes to about 960 ms.
        for (int n = 0; n < 60; n++) {
            root.draw(canvas);
            idle(16);
        }
    }

    private static void touch(View view, float x, float y) {
        // Only an up event is sent, and these views act on it alone; the event goes back to the
        // pool once dispatched.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(up);
        up.recycle();
        idle(100);
    }
}
