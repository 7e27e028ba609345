/*
 * Checks how stored check-in rows follow each habit's weekday set and duration label, how the
 * calendar intercept treats days outside the usable range, and how the lifetime and this-year
 * habit lists are ordered and filtered. Habits are seeded through CheckInTest.habit, and the main
 * screen is started so that the check-in list gets built. rows reads back the stored row dates for
 * one habit, and expected rebuilds the same list from day offsets and the ISO weekday, so both
 * sides compare as unpadded "yyyy.M.d" strings.
 */
package com.raldator.dailyremindertocheckin_android;

import android.view.View;

import com.denghuo.daka.R;
import com.haibin.calendarview.Calendar;
import com.raldator.dailyremindertocheckin_android.util.DataDB;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.checkin.CalendarDateFilter;
import io.realm.Realm;

import static com.raldator.dailyremindertocheckin_android.CheckInTest.EVERY_DAY;
import static com.raldator.dailyremindertocheckin_android.CheckInTest.habit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules under the check-in tab: rows from frequency and duration, and the calendar's intercept. */
public class CheckInRulesTest extends AppTest {

    /**
     * Repeat label for Mondays and Wednesdays, written in the same form as EVERY_DAY.
     */
    private static final String MON_WED = "每周一、每周三";

    @Test
    public void rowsFollowWeekdaysAndInclusiveDurationWithoutDuplicates() {
        // First use lies 400 days back, which covers the oldest start at -366.
        agreedAndGuided(400);
        habit("week", -9, EVERY_DAY, "一周");
        habit("weekMonWed", -9, MON_WED, "一周");
        habit("month", -40, EVERY_DAY, "一个月");
        habit("year", -366, EVERY_DAY, "一年");
        habit("forever", -3, EVERY_DAY, "永远");
        habit("foreverMonWed", -20, MON_WED, "永远");
        // The second launch must produce exactly the same lists, so building the list again on
        // relaunch may add no duplicate rows.
        for (int launch = 0; launch < 2; launch++) {
            start(MainActivity.class);
            // A week habit started at -9 gets 7 inclusive days, -9 through -3, all of them already
            // past.
            assertEquals(expected(-9, -3, false), rows("week"));
            assertEquals(expected(-9, -3, true), rows("weekMonWed"));
            // A month is 30 inclusive days (-40 through -11), and a year is 365 days (-366 through
            // -2).
            assertEquals(expected(-40, -11, false), rows("month"));
            assertEquals(expected(-366, -2, false), rows("year"));
            // A habit that runs forever fills rows up to today (offset 0) and no further.
            assertEquals(expected(-3, 0, false), rows("forever"));
            assertEquals(expected(-20, 0, true), rows("foreverMonWed"));
        }
    }

    @Test
    public void calendarBlocksFutureDaysAndDaysBeforeFirstUse() {
        // First use is 5 days back, so -5 is the earliest day the calendar lets through.
        agreedAndGuided(5);
        MainActivity main = start(MainActivity.class);
        CalendarDateFilter filter = new CalendarDateFilter(main.checkInFragment);
        // A true result means the pick is intercepted; tomorrow is blocked and the tips view
        // shows.
        assertTrue(filter.a(calendar(1)));
        assertEquals(View.VISIBLE, find(main, R.id.rtl_tips).getVisibility());
        // The day before first use is blocked as well, and it raises this toast instead.
        assertTrue(filter.a(calendar(-6)));
        assertEquals("该时间未开始使用打卡助手！", toast());
        // Every day from first use through today passes the filter.
        assertFalse(filter.a(calendar(-5)));
        assertFalse(filter.a(calendar(-1)));
        assertFalse(filter.a(calendar(0)));
    }

    @Test
    public void lifetimeListIsNewestFirstAndYearListKeepsThisYearsStarts() {
        // The older habit starts 400 days back, which always falls in an earlier calendar year;
        // the newer one starts today and is saved later.
        long older = habit("older", -400, EVERY_DAY, "永远");
        long newer = habit("newer", 0, EVERY_DAY, "永远");
        Realm realm = Realm.getDefaultInstance();
        List<DataDB> lifetime = DataDB.getAllDateLifetime(realm);
        assertEquals(2, lifetime.size());
        // A later save has the larger create_date, so the lifetime list is ordered by create_date,
        // descending.
        assertEquals(newer, (long) lifetime.get(0).getCreate_date());
        assertEquals(older, (long) lifetime.get(1).getCreate_date());
        List<DataDB> thisYear = DataDB.getAllDateTodayYear(realm);
        // Only the habit that starts today counts for this year.
        assertEquals(1, thisYear.size());
        assertEquals("newer", thisYear.get(0).getName());
    }

    /** The dates of a habit's check-in rows, in store order. */
    private static List<String> rows(String name) {
        Realm realm = Realm.getDefaultInstance();
        // Finds the habit by name, then loads its rows keyed by its create_date.
        for (DataDB habit : DataDB.getAllDate(realm)) {
            if (habit.getName().equals(name)) {
                List<String> dates = new ArrayList<>();
                for (DataDB row : DataDB.getTheMomentList(realm, habit.getCreate_date())) {
                    dates.add(row.getDate());
                }
                return dates;
            }
        }
        // The message names the habit that was not found.
        throw new AssertionError(name);
    }

    /** Every day from..to (offsets, both included), or only its Mondays and Wednesdays. */
    private static List<String> expected(int from, int to, boolean monWedOnly) {
        List<String> dates = new ArrayList<>();
        // Both ends are included, so from == to yields one day, and from > to yields none.
        for (int offset = from; offset <= to; offset++) {
            String weekday = day(offset, "u"); // 1 Monday .. 7 Sunday
            if (!monWedOnly || weekday.equals("1") || weekday.equals("3")) {
                // Formatted without zero padding, as the rows are stored.
                dates.add(day(offset, "yyyy.M.d"));
            }
        }
        return dates;
    }

    private static Calendar calendar(int offset) {
        Calendar calendar = new Calendar();
        // Each field comes from formatting the offset date; the month is the 1-to-12 value that
        // "M" gives.
        calendar.setYear(Integer.parseInt(day(offset, "yyyy")));
        calendar.setMonth(Integer.parseInt(day(offset, "M")));
        calendar.setDay(Integer.parseInt(day(offset, "d")));
        return calendar;
    }
}
