/*
 * Opens a stored habit from its card title on the habit tab and checks that the form loads every
 * stored field. Start, duration and repeat each refuse a change with their own toast. Saving then
 * writes only the new name and icon back to the same stored habit, and the card shows the new
 * name.
 */
package com.raldator.dailyremindertocheckin_android;

import android.view.View;
import android.widget.TextView;

import com.denghuo.daka.R;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.dailyremindertocheckin_android.util.UIUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.realm.Realm;

import static com.raldator.dailyremindertocheckin_android.AddHobbyTest.habits;
import static com.raldator.dailyremindertocheckin_android.AddHobbyTest.tapIcon;
import static org.junit.Assert.assertEquals;

public class EditHobbyTest extends AppTest {

    @Test
    public void cardTitleEditsNameAndIconOnly() {
        // First use is 5 days back, so a start at -5 is allowed.
        agreedAndGuided(5);
        String start = day(-5, "yyyy.M.d");
        DataDB.saveEvent(Realm.getDefaultInstance(), "Run", start, "每周一、每周三", "一个月", UIUtil.getAllIcon().get(0));
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_my_habby);
        tap(cardTitle(main));
        AddHobbyActivity form = next(main, AddHobbyActivity.class);
        assertEquals("Run", form.edit_hobby.getText().toString());
        assertEquals("每周一、每周三", form.tv_frequency.getText().toString());
        assertEquals("一个月", form.tv_remain_time.getText().toString());
        assertEquals(start, form.tv_start_time.getText().toString());
        // The delete button shows, which marks this form as editing a stored habit.
        assertEquals(View.VISIBLE, form.tv_delete.getVisibility());

        click(form, R.id.tv_start_time);
        assertEquals("开始和完成的习惯禁止修改开始时间", toast());
        click(form, R.id.tv_remain_time);
        assertEquals("开始和完成的习惯禁止修改坚持时长", toast());
        click(form, R.id.tv_frequency);
        // Inside the week dialog, tapping a weekday is refused right away.
        tap(layer(form, R.id.tv_week_two));
        assertEquals("开始和完成的习惯禁止修改重复时间", toast());
        // Clearing the toasts means the next assertion can only pass on a toast raised by the
        // dialog's own save.
        ShadowToast.reset();
        tap(layer(form, R.id.tv_save));
        assertEquals("开始和完成的习惯禁止修改重复时间", toast());
        tap(layer(form, R.id.csl_top));
        // After the dialog closes, the repeat text still holds the stored weekdays.
        assertEquals("每周一、每周三", form.tv_frequency.getText().toString());

        form.edit_hobby.setText("Swim");
        int icon = tapIcon(form, 1);
        click(form, R.id.tv_save);

        List<DataDB> habits = habits();
        // There is still one habit, so the edit updated it in place instead of adding a new one.
        assertEquals(1, habits.size());
        DataDB habit = habits.get(0);
        assertEquals("Swim", habit.getName());
        assertEquals(icon, habit.getIcon());
        // Start, repeat and duration keep their stored values.
        assertEquals(start, habit.getTime());
        assertEquals("每周一、每周三", habit.getRepeat());
        assertEquals("一个月", habit.getTimeLong());
        assertEquals("Swim", cardTitle(main).getText().toString());
    }

    private static TextView cardTitle(MainActivity main) {
        // The title is read from the habit tab's banner, where the save must show up.
        return main.myHabbyFragment.bannerView.findViewById(R.id.tv_title);
    }
}
