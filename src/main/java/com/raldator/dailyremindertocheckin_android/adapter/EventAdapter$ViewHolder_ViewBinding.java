/*
 * Assigns the four view fields of EventAdapter.ViewHolder from the item layout by id through
 * ButterKnife, failing if any view is missing or of another type, and sets them all back to null
 * on unbind.
 */
package com.raldator.dailyremindertocheckin_android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.denghuo.daka.R;

public class EventAdapter$ViewHolder_ViewBinding implements Unbinder {
  public EventAdapter.ViewHolder target;

  @UiThread
  public EventAdapter$ViewHolder_ViewBinding(EventAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order, and the first missing id stops the rest.
    target.srtl_event = Utils.findRequiredViewAsType(source, R.id.srtl_event, "field 'srtl_event'", RelativeLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_choose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'iv_choose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of touching
    // a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srtl_event = null;
    target.iv_icon = null;
    target.tv_name = null;
    target.iv_choose = null;
  }
}
