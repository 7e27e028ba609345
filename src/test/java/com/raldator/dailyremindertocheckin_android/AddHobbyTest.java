/*
 * Drives one habit through the add flow end to end. It goes from the main screen through the guide
 * into the form and sets the name, repeat days, start date, duration and icon through their
 * dialogs. It then saves and checks the stored Realm record, the check-in list row, the month
 * picker's mark for today and the habit page's banner. The static helpers locate weekday cells,
 * read saved habits and simulate taps and slow wheel drags, each followed by idling the looper.
 */
package com.raldator.dailyremindertocheckin_android;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.denghuo.daka.R;
import com.raldator.dailyremindertocheckin_android.util.DataDB;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddHobbyTest extends AppTest {

    @Test
    public void savedHabitShowsOnCheckInListAndCards() {
        agreedAndGuided(0);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.iv_add);
        GuideActivity guide = next(main, GuideActivity.class);
        click(guide, R.id.tv_confirm);
        AddHobbyActivity form = next(guide, AddHobbyActivity.class);
        form.edit_hobby.setText("Read");

        click(form, R.id.tv_frequency);
        String today = ((TextView) find(form, weekday(0))).getText().toString();
        String tomorrow = ((TextView) find(form, weekday(1))).getText().toString();
        // Tomorrow's cell is tapped once. The asserts then require the saved rule to name today
        // but not tomorrow.
        tap(layer(form, weekday(1)));
        tap(layer(form, R.id.tv_save));
        String rule = form.tv_frequency.getText().toString();
        assertFalse(rule.contains(tomorrow));
        assertTrue(rule.contains(today));

        click(form, R.id.tv_start_time);
        // Saving the date dialog untouched must give today in unpadded form, e.g. 2024.3.5.
        tap(layer(form, R.id.tv_save));
        assertEquals(day(0, "yyyy.M.d"), form.tv_start_time.getText().toString());

        click(form, R.id.tv_remain_time);
        // This drag is far longer than any list of rows, and the assert expects the wheel to end
        // on 一年.
        drag(find(form, R.id.wheelpicker_remind), 100000);
        tap(layer(form, R.id.tv_save));
        assertEquals("一年", form.tv_remain_time.getText().toString());

        // tapIcon returns the id held at that grid position, so the stored record can be compared
        // with it.
        int icon = tapIcon(form, 1);
        click(form, R.id.tv_save);
        assertTrue(form.isFinishing());

        List<DataDB> habits = habits();
        assertEquals(1, habits.size());
        DataDB habit = habits.get(0);
        assertEquals("Read", habit.getName());
        assertEquals(rule, habit.getRepeat());
        assertEquals(day(0, "yyyy.M.d"), habit.getTime());
        assertEquals("一年", habit.getTimeLong());
        assertEquals(icon, habit.getIcon());

        RecyclerView list = main.checkInFragment.recycleview;
        // The check-in list is read only after the looper has run on past the save.
        idle(100);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Read", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // A mark of 1 means today has a habit that is not yet checked in.
        assertEquals(1, BrowseDaysTest.pickerMark(main, 0));
        click(main, R.id.tv_my_habby);
        assertEquals("Read", ((TextView) main.myHabbyFragment.bannerView.findViewById(R.id.tv_title)).getText().toString());
    }

    static final int[] WEEK = {R.id.tv_week_one, R.id.tv_week_two, R.id.tv_week_three,
            R.id.tv_week_four, R.id.tv_week_five, R.id.tv_week_six, R.id.tv_week_seven};

    /** The week dialog's view for today plus offset days (the dialog runs Monday to Sunday). */
    static int weekday(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        // This maps DAY_OF_WEEK onto a Monday-first row. Monday (2) gives (2 + 5) % 7 = 0, the
        // first view, and Sunday (1) gives 6, the last.
        return WEEK[(calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7];
    }

    static List<DataDB> habits() {
        // Only records whose type is 0 count as habits here.
        return Realm.getDefaultInstance().where(DataDB.class).equalTo("type", 0).findAll();
    }

    /** Taps the icon grid's cell at position and answers its icon. */
    static int tapIcon(AddHobbyActivity form, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the cell must be on screen.
        tap(form.icon_recyclerview.findViewHolderForAdapterPosition(position).itemView);
        return form.iconList.get(position);
    }

    /** Drags a wheel slowly by rows (negative: back); a row is twice the wheel's 18sp text. */
    static void spin(View wheel, int rows) {
        // At this test's xxhdpi density with font scale 1, 18sp is 54 px, so one row is 108 px and
        // three rows are 324 px.
        drag(wheel, rows * 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                wheel.getResources().getDisplayMetrics()));
    }

    /** A slow finger drag upwards by dy pixels (no fling), then lets the wheel settle. */
    static void drag(View wheel, float dy) {
        long t = SystemClock.uptimeMillis();
        // Every event shares the down time t. The moves are 500 ms apart, so the speed stays low
        // enough not to fling, and the up repeats the last position so that it adds no movement. A
        // negative y means the finger moves upward.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, -dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, -dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, -dy, 0));
        // The wheel is given 1.5 s of looper time to settle on a row.
        idle(1500);
    }
}
