/*
 * Binds CheckInFragment's view fields to the inflated layout and clears them again. The
 * constructor stores the fragment in target and fills thirteen fields, each through
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view is not of the
 * expected class, naming the field in the message. unbind() nulls target and then every bound
 * field, releasing the view references; a second call finds target null and throws
 * IllegalStateException.
 */
package com.raldator.dailyremindertocheckin_android.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.dailyremindertocheckin_android.view.DayPickerView;
import com.denghuo.daka.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class CheckInFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); unbind uses it as its already-cleared
     * guard.
     */
    public CheckInFragment target;

    /**
     * Runs on the UI thread; each class argument must match the declared type of the fragment
     * field it fills.
     */
    @UiThread
    public CheckInFragment_ViewBinding(CheckInFragment checkInFragment, View view) {
        this.target = checkInFragment;
        checkInFragment.recycleview = Utils.findRequiredViewAsType(view, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        checkInFragment.rtl_no_data = Utils.findRequiredViewAsType(view, R.id.rtl_no_data, "field 'rtl_no_data'", RelativeLayout.class);
        checkInFragment.rtl_data = Utils.findRequiredViewAsType(view, R.id.rtl_data, "field 'rtl_data'", RelativeLayout.class);
        checkInFragment.tv_date = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        checkInFragment.tv_back_today = Utils.findRequiredViewAsType(view, R.id.tv_back_today, "field 'tv_back_today'", TextView.class);
        checkInFragment.tv_add_two = Utils.findRequiredViewAsType(view, R.id.tv_add_two, "field 'tv_add_two'", TextView.class);
        checkInFragment.sly_day = Utils.findRequiredViewAsType(view, R.id.sly_day, "field 'sly_day'", SlidingUpPanelLayout.class);
        checkInFragment.tv_line_data = Utils.findRequiredViewAsType(view, R.id.tv_line_data, "field 'tv_line_data'", TextView.class);
        checkInFragment.csl_data = Utils.findRequiredViewAsType(view, R.id.csl_data, "field 'csl_data'", ConstraintLayout.class);
        // The field name dayPickerView differs from its layout id dpv_calendar, so renaming either
        // side means updating this line.
        checkInFragment.dayPickerView = Utils.findRequiredViewAsType(view, R.id.dpv_calendar, "field 'dayPickerView'", DayPickerView.class);
        checkInFragment.ll_dec_top = Utils.findRequiredViewAsType(view, R.id.ll_dec_top, "field 'll_dec_top'", LinearLayout.class);
        checkInFragment.calendarLayout = Utils.findRequiredViewAsType(view, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
        checkInFragment.calendarView = Utils.findRequiredViewAsType(view, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInFragment checkInFragment = this.target;
        if (checkInFragment != null) {
            // target is cleared first, so any later call reaches the throw below instead of
            // clearing again.
            this.target = null;
            checkInFragment.recycleview = null;
            checkInFragment.rtl_no_data = null;
            checkInFragment.rtl_data = null;
            checkInFragment.tv_date = null;
            checkInFragment.tv_back_today = null;
            checkInFragment.tv_add_two = null;
            checkInFragment.sly_day = null;
            checkInFragment.tv_line_data = null;
            checkInFragment.csl_data = null;
            checkInFragment.dayPickerView = null;
            checkInFragment.ll_dec_top = null;
            checkInFragment.calendarLayout = null;
            checkInFragment.calendarView = null;
            return;
        }
        // Reached only when target is already null, that is when unbind() is called a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
