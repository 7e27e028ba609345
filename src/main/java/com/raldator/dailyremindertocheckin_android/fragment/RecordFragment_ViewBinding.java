/*
 * Binds RecordFragment's icon field and clears it in unbind(), which throws IllegalStateException
 * on a second call. Every lookup in the constructor is required, so the layout must contain all
 * seven ids or building the binding throws.
 */
package com.raldator.dailyremindertocheckin_android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.denghuo.daka.R;

public class RecordFragment_ViewBinding implements Unbinder {
    public RecordFragment target;

    @UiThread
    public RecordFragment_ViewBinding(RecordFragment recordFragment, View view) {
        this.target = recordFragment;
        // The class argument ImageView must match the field's declared type.
        recordFragment.iv_icon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        // These views are looked up (and so required in the layout) but not kept on the fragment
        TextView titleView = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        TextView stateView = Utils.findRequiredViewAsType(view, R.id.tv_state, "field 'tv_state'", TextView.class);
        TextView totalTimesView = Utils.findRequiredViewAsType(view, R.id.tv_total_times, "field 'tv_total_times'", TextView.class);
        TextView remainTimesView = Utils.findRequiredViewAsType(view, R.id.tv_remain_times, "field 'tv_remain_times'", TextView.class);
        RecyclerView recycleView = Utils.findRequiredViewAsType(view, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        RelativeLayout defaultLayout = Utils.findRequiredViewAsType(view, R.id.rtl_default, "field 'rtl_default'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordFragment recordFragment = this.target;
        if (recordFragment != null) {
            this.target = null;
            // iv_icon is the only fragment field set here, so it is the only one cleared.
            recordFragment.iv_icon = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
