/*
 * Seeds habits together with their check-ins and checks the habit tab's cards. The checks cover
 * the state text, the count of check-ins, the duration, the list of dates and the state filter
 * dialog. Restart replaces a failed habit with a fresh one, and delete removes a habit along with
 * its check-ins. habit writes through DataDB the way the add screen and the check-in list do.
 * habitTab starts the main screen before switching tabs, and cards, card and text find the
 * banner's card views and their texts.
 */
package com.raldator.dailyremindertocheckin_android;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.denghuo.daka.R;
import com.raldator.dailyremindertocheckin_android.util.DataDB;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class HabitCardsTest extends AppTest {


    @Test
    public void cardsShowStateDaysAndDatesAndTheStateDialogFilters() {
        // A week habit started 2 days ago with both days checked is in progress; seven checks over
        // -7 through -1 complete a week; a week started 7 days back with only two checks has
        // failed.
        habit("跑步", -2, "一周", -2, -1);
        habit("读书", -7, "一周", -7, -6, -5, -4, -3, -2, -1);
        habit("早起", -7, "一周", -7, -6);
        MainActivity main = habitTab();
        assertEquals(3, cards(main).size());
        View run = card(main, "跑步");
        assertEquals("坚持中", text(run, R.id.tv_state));
        // The counter shows the two check-ins so far, next to the duration label.
        assertEquals("2", text(run, R.id.tv_remain_times));
        assertEquals("一周", text(run, R.id.tv_total_times));
        RecyclerView dates = run.findViewById(R.id.recycleview);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < dates.getChildCount(); i++) {
            shown.add(text(dates.getChildAt(i), R.id.tv_time));
        }
        // The card lists the checked dates in order, unpadded.
        assertEquals(Arrays.asList(day(-2, "yyyy.M.d"), day(-1, "yyyy.M.d")), shown);
        assertEquals("已完成", text(card(main, "读书"), R.id.tv_state));
        assertEquals("失败啦", text(card(main, "早起"), R.id.tv_state));

        // Tapping the state header opens the filter dialog, where the counts 1 + 1 + 1 add up to
        // all 3 habits.
        click(main, R.id.tv_date_hobby);
        View screen = main.getWindow().getDecorView();
        assertEquals("全部习惯(3)", text(screen, R.id.tv_all_hobby));
        assertEquals("坚持中(1)", text(screen, R.id.tv_remaining_number));
        assertEquals("已完成(1)", text(screen, R.id.tv_fininsh_number));
        assertEquals("失败啦(1)", text(screen, R.id.tv_error_number));
        // Picking completed relabels the header and leaves only the one completed card.
        click(main, R.id.tv_fininsh_number);
        assertEquals("已完成", text(screen, R.id.tv_date_hobby));
        assertEquals(1, cards(main).size());
        assertEquals("读书", text(cards(main).get(0), R.id.tv_title));
    }

    @Test
    public void restartDropsTheOldCheckInsAndSavesANewHabit() {
        long old = habit("早起", -7, "一周", -7, -6);
        MainActivity main = habitTab();
        // Restart opens the add screen, and saving it removes the old check-ins and stores a new
        // habit in place of the old one.
        tap(card(main, "早起").findViewById(R.id.tv_restart));
        AddHobbyActivity add = next(main, AddHobbyActivity.class);
        click(add, R.id.tv_save);
        assertTrue(add.isFinishing());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(0, DataDB.getTheMomentList(realm, old).size());
        assertEquals(1, DataDB.getAllDate(realm).size());
        DataDB renewed = DataDB.getAllDate(realm).get(0);
        // The new habit has a new create_date and starts today, stored in the padded form.
        assertNotEquals(old, (long) renewed.getCreate_date());
        assertEquals("早起", renewed.getName());
        assertEquals(day(0, "yyyy.MM.dd"), renewed.getTime());
        assertEquals("一周", renewed.getTimeLong());
        assertEquals("坚持中", text(card(main, "早起"), R.id.tv_state));
        // The restarted card counts 0 check-ins.
        assertEquals("0", text(card(main, "早起"), R.id.tv_remain_times));
    }

    @Test
    public void deleteRemovesTheHabitAndItsCheckInsAndTheListsEmpty() {
        long id = habit("读书", -2, "一个月", -2, -1);
        MainActivity main = habitTab();
        tap(card(main, "读书").findViewById(R.id.tv_title));
        AddHobbyActivity edit = next(main, AddHobbyActivity.class);
        click(edit, R.id.tv_delete);
        // Delete asks first; confirming in the layer removes the habit and finishes the form.
        tap(layer(edit, R.id.tv_delete));
        assertTrue(edit.isFinishing());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(0, DataDB.getAllDate(realm).size());
        assertEquals(0, DataDB.getTheMomentList(realm, id).size());
        // With no habit left, both empty views show and the banner hides.
        assertEquals(View.VISIBLE, find(main, R.id.rtl_no_data_hobby).getVisibility());
        assertEquals(View.GONE, find(main, R.id.bannerView).getVisibility());
        assertEquals(View.VISIBLE, find(main, R.id.rtl_no_data).getVisibility());
    }

    /**
     * Stores an every-day habit as the add screen saves it, and its check-ins as the check-in list
     * stores them (type 1, "yyyy.M.d"), on the given day offsets.
     */
    static long habit(String name, int startOffset, String timeLong, int... checked) {
        // The returned id is the habit's create_date, which is also the key for its check-ins.
        long id = CheckInTest.habit(name, startOffset, CheckInTest.EVERY_DAY, timeLong);
        for (int offset : checked) {
            // Passing true stores each day as checked.
            DataDB.saveCheckIn(Realm.getDefaultInstance(), day(offset, "yyyy.M.d"), id, true);
        }
        return id;
    }

    /** Main screen (its check-in list built first, as on launch) switched to the habit tab. */
    static MainActivity habitTab() {
        // First use is 400 days back, so every seeded start falls after it.
        agreedAndGuided(400);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_my_habby);
        return main;
    }

    /** The habit cards the banner holds. */
    static List<View> cards(Activity activity) {
        // The banner's first child is the pager, and the cards are that pager's children.
        ViewGroup pager = (ViewGroup) ((ViewGroup) find(activity, R.id.bannerView)).getChildAt(0);
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            cards.add(pager.getChildAt(i));
        }
        return cards;
    }

    static View card(Activity activity, String name) {
        for (View card : cards(activity)) {
            if (name.equals(text(card, R.id.tv_title))) {
                return card;
            }
        }
        // The message names the missing card.
        throw new AssertionError("no card " + name);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
