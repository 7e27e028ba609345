/*
 * Routes check-in page clicks and drops any that fall inside the shared 500 ms debounce window.
 * Both add buttons open GuideActivity with is_form_my_hobby set to false and schedule a panel
 * collapse. tv_date expands the calendar panel. tv_back_today resets choose_day to today and
 * repeats the list refresh that CalendarSelectListener performs, then scrolls the day picker to
 * the current month and posts UpdateToday.
 */
package app.checkin;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.raldator.dailyremindertocheckin_android.GuideActivity;
import com.raldator.dailyremindertocheckin_android.fragment.CheckInFragment;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.denghuo.daka.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.base.EventBaseFragment;

import io.realm.RealmResults;

import java.util.Date;

/**
 * 实现EventBaseFragment.ClickListener接口
 * 处理打卡页的各种点击事件
 */
public class CheckInClickListener implements EventBaseFragment.ClickListener {
    public final CheckInFragment fragment;

    public CheckInClickListener(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (EventBaseFragment.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_add:
            case R.id.tv_add_two:
                // 跳转引导页添加新习惯，延迟200ms后若Fragment仍附加则折叠滑动面板
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The panel is collapsed behind the guide page while the fragment is
                        // still added.
                        if (fragment.isAdded()) {
                            fragment.sly_day.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                        }
                    }
                }, 200);
                        // false marks the guide as opened from this page; HobbyClickListener
                        // writes true for the same key.
                        PreferenceUtil.put("is_form_my_hobby", false);
                fragment.startActivity(new Intent(fragment.requireActivity(), GuideActivity.class));
                break;
            case R.id.tv_date:
                // 展开日历面板
                fragment.sly_day.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                break;
            case R.id.tv_back_today:
                // 切换到今天日期
                PreferenceUtil.put("choose_day", fragment.dateFormat.format(new Date()));
                fragment.tv_date.setText(fragment.dateFormat.format(new Date()));
                fragment.updateCheckInStatus();
                RealmResults<DataDB> items = DataDB.getTheMomentDate(fragment.db, PreferenceUtil.getString("choose_day", fragment.dateFormat.format(new Date())));
                fragment.eventAdapter.dataList = items;
                fragment.eventAdapter.notifyDataSetChanged();
                if (items == null || items.size() == 0) {
                    fragment.rtl_data.setVisibility(View.GONE);
                    fragment.rtl_no_data.setVisibility(View.VISIBLE);
                    // choose_day was just set to today, so this comparison holds and an empty list
                    // shows the add button.
                    if (fragment.dateFormat.format(new Date()).equals(PreferenceUtil.getString("choose_day", fragment.dateFormat.format(new Date())))) {
                        fragment.tv_add_two.setVisibility(View.VISIBLE);
                    } else {
                        fragment.tv_add_two.setVisibility(View.GONE);
                    }
                } else {
                    fragment.rtl_no_data.setVisibility(View.GONE);
                    fragment.rtl_data.setVisibility(View.VISIBLE);
                }
                CheckInFragment.updateBackTodayVisibility(fragment, PreferenceUtil.getString("choose_day", fragment.dateFormat.format(new Date())));
                // 滚动日历选择框到今天所在月份
                fragment.dayPickerView.refreshAdapter();
                // Both dates are split on dots and read as year then month. Today's format and the
                // stored start_use value must both begin with numeric year and month fields, or
                // parseInt throws.
                String[] today = fragment.dateFormat.format(new Date()).split("\\.");
                String[] startUse = PreferenceUtil.getString("start_use", "").split("\\.");
                // This is the number of months from the start_use month to today, used as the
                // picker position. For example, start month 11 of one year and today month 3 of
                // the next gives (1 * 12) + 3 - 11 = 4.
                int monthOffset = ((Integer.parseInt(today[0]) - Integer.parseInt(startUse[0])) * 12) + Integer.parseInt(today[1]) - Integer.parseInt(startUse[1]);
                fragment.dayPickerView.scrollToPosition(monthOffset);
                fragment.postMessage(MessageEvent.UpdateToday);
                break;

        }
    }
}
