/*
 * Handles a finished calendar selection by making the chosen day the page's current day. The date
 * is stored under choose_day, which every later read in this method returns. The label, check-in
 * status and card items are then refreshed, and that day's DataDB records replace the adapter
 * list. An empty result swaps the list for the no-data view, and the second add button is offered
 * only when the chosen day is today.
 */
package app.checkin;

import android.view.View;

import com.raldator.dailyremindertocheckin_android.fragment.CheckInFragment;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import io.realm.RealmResults;

import java.util.Date;

public class CalendarSelectListener implements CalendarView.e_2 {
    public final CheckInFragment fragment; // 打卡Fragment

    public CalendarSelectListener(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Calendar calendar, boolean b) {
        String date = calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay();
                PreferenceUtil.put("choose_day", date);
        fragment.tv_date.setText(date);
        fragment.updateCheckInStatus();
        CheckInFragment.loadCardItems(fragment);
        RealmResults<DataDB> items = DataDB.getTheMomentDate(fragment.db, PreferenceUtil.getString("choose_day", fragment.dateFormat.format(new Date())));
        fragment.eventAdapter.dataList = items;
        fragment.eventAdapter.notifyDataSetChanged();
        if (items == null || items.size() == 0) {
            fragment.rtl_data.setVisibility(View.GONE);
            fragment.rtl_no_data.setVisibility(View.VISIBLE);
            // Adding is offered only on today's empty list; other empty days just show the no-data
            // view.
            if (fragment.dateFormat.format(new Date()).equals(PreferenceUtil.getString("choose_day", fragment.dateFormat.format(new Date())))) {
                fragment.tv_add_two.setVisibility(View.VISIBLE);
            } else {
                fragment.tv_add_two.setVisibility(View.GONE);
            }
        } else {
            fragment.rtl_no_data.setVisibility(View.GONE);
            fragment.rtl_data.setVisibility(View.VISIBLE);
        }
        // Whatever this branch sets, updateBackTodayVisibility below runs last and decides the
        // final state of the back-to-today button.
        if (!date.equals(PreferenceUtil.getString("choose_day", fragment.dateFormat.format(new Date())))) {
            fragment.tv_back_today.setVisibility(View.VISIBLE);
        } else {
            fragment.tv_back_today.setVisibility(View.GONE);
        }
        CheckInFragment.updateBackTodayVisibility(fragment, PreferenceUtil.getString("choose_day", fragment.dateFormat.format(new Date())));
    }
}
