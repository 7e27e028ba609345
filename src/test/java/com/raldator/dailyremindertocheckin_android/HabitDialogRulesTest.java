/*
 * Checks the add form's dialog rules on a blank new habit. The week dialog cannot end with no day
 * selected. The start wheels never save a date before today. February's day wheel follows the
 * leap-year rule. Saving the form names the first field that is still empty. newForm opens the
 * form as the guide does when nothing was picked, with first use set to today. The start-date
 * cases push the wheels to an end with a large drag, then step them with AddHobbyTest.spin.
 */
package com.raldator.dailyremindertocheckin_android;

import android.content.Intent;

import com.denghuo.daka.R;

import org.junit.Test;

import java.util.Calendar;

import static com.raldator.dailyremindertocheckin_android.AddHobbyTest.drag;
import static com.raldator.dailyremindertocheckin_android.AddHobbyTest.spin;
import static org.junit.Assert.assertEquals;

public class HabitDialogRulesTest extends AppTest {

    /** A new habit's form, as the guide opens it when nothing was picked. */
    private static AddHobbyActivity newForm() {
        agreedAndGuided(0);
        return start(AddHobbyActivity.class, new Intent().putExtra("name", ""));
    }

    @Test
    public void weekDialogKeepsTheLastDay() {
        AddHobbyActivity form = newForm();
        click(form, R.id.tv_frequency);
        // Deselects the first six weekdays, leaving only the seventh.
        for (int i = 0; i < 6; i++) {
            tap(layer(form, AddHobbyTest.WEEK[i]));
        }
        // Deselecting the last selected day is refused, so Sunday stays.
        tap(layer(form, R.id.tv_week_seven));
        assertEquals("至少选中一天", toast());
        tap(layer(form, R.id.tv_save));
        assertEquals("每周日", form.tv_frequency.getText().toString());
    }

    @Test
    public void startDateCannotBeBeforeToday() {
        AddHobbyActivity form = newForm();
        click(form, R.id.tv_start_time);
        // Pushing the month and day wheels to their first entries asks for a date before today;
        // saving clamps it to today.
        drag(find(form, R.id.whellpicker_two), -100000);
        drag(find(form, R.id.whellpicker_threed), -100000);
        tap(layer(form, R.id.tv_save));
        assertEquals(day(0, "yyyy.M.d"), form.tv_start_time.getText().toString());

        // a start shown from yesterday (the form left open past midnight) offers today, not the
        // day picked before
        click(form, R.id.tv_start_time);
        // Saves the latest day first, then writes in yesterday, so reopening the dialog has to
        // offer today instead of either earlier value.
        drag(find(form, R.id.whellpicker_threed), 100000);
        tap(layer(form, R.id.tv_save));
        form.tv_start_time.setText(day(-1, "yyyy.M.d"));
        click(form, R.id.tv_start_time);
        tap(layer(form, R.id.tv_save));
        assertEquals(day(0, "yyyy.M.d"), form.tv_start_time.getText().toString());
    }

    @Test
    public void februaryHas29DaysOnlyInLeapYears() {
        AddHobbyActivity form = newForm();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Picks the first year after the current one that divides by 4.
        int leap = year + 1;
        while (leap % 4 != 0) {
            leap++;
        }
        // 2100 divides by 4 but is no leap year.
        int[][] cases = {{leap, 29}, {2100, 28}};
        for (int[] c : cases) {
            click(form, R.id.tv_start_time);
            // Resets the year wheel to its first entry (the current year) and steps forward by the
            // year difference; the month wheel then takes one step to February, and the day wheel
            // goes to its last entry.
            drag(find(form, R.id.whellpicker_time), -100000);
            spin(find(form, R.id.whellpicker_time), c[0] - year);
            drag(find(form, R.id.whellpicker_two), -100000);
            spin(find(form, R.id.whellpicker_two), 1);
            drag(find(form, R.id.whellpicker_threed), 100000);
            tap(layer(form, R.id.tv_save));
            // The saved text is unpadded, so its day shows how many days the wheel held.
            assertEquals(c[0] + ".2." + c[1], form.tv_start_time.getText().toString());
            // opened again on that date, the day wheel holds that February's days
            click(form, R.id.tv_start_time);
            drag(find(form, R.id.whellpicker_threed), 100000);
            tap(layer(form, R.id.tv_save));
            assertEquals(c[0] + ".2." + c[1], form.tv_start_time.getText().toString());
        }
    }

    @Test
    public void saveNamesTheFirstEmptyField() {
        AddHobbyActivity form = newForm();
        // Each save with an empty field names the first one still missing: name, then frequency,
        // then days.
        click(form, R.id.tv_save);
        assertEquals("请输入习惯！", toast());
        form.edit_hobby.setText("Read");
        click(form, R.id.tv_save);
        assertEquals("请选择打卡频率！", toast());
        click(form, R.id.tv_frequency);
        // Saving the week dialog unchanged fills in the frequency, so the next complaint moves on
        // to the days.
        tap(layer(form, R.id.tv_save));
        click(form, R.id.tv_save);
        assertEquals("请选择打卡天数！", toast());
        // None of these refused saves stored a habit.
        assertEquals(0, AddHobbyTest.habits().size());
    }
}
