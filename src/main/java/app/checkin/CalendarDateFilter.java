/*
 * Decides whether a tapped calendar day may be selected: a(Calendar) returns true to block it and
 * false to allow it. Days after today are blocked and trigger an UpdateTips message plus an
 * analytics event. Days before the start_use date are blocked with a toast. Every other day is
 * allowed, and past days among them log a separate analytics event.
 */
package app.checkin;

import com.raldator.dailyremindertocheckin_android.fragment.CheckInFragment;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

public class CalendarDateFilter implements CalendarView.a {
    public final CheckInFragment fragment; // 打卡Fragment

    public CalendarDateFilter(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(Calendar calendar) {
        // Month and day are not zero-padded, giving a year.month.day string that is compared
        // against dateFormat output and against the stored start_use value.
        String dates = calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay();
        if (CommonUtil.isDateOneBiggerDate(dates, fragment.dateFormat.format(new Date())).equals("大于")) {
            fragment.postMessage(MessageEvent.UpdateTips);
            MobclickAgent.onEvent(fragment.requireActivity(), "004_.1.0.0_function4");
            return true;
        } else if (CommonUtil.isDateOneBiggerDate(dates, PreferenceUtil.getString("start_use", "")).equals("小于")) {
            ToastUtils.showShort("该时间未开始使用打卡助手！");
            return true;
        } else {
            if (CommonUtil.isDateOneBiggerDate(dates, fragment.dateFormat.format(new Date())).equals("小于")) {
                MobclickAgent.onEvent(fragment.requireActivity(), "003_.1.0.0_function3");
            }
            return false;
        }
    }
}
