/*
 * Binding for CalendarAdapter$ViewHolder that keeps the target holder and looks up the
 * tv_item_days TextView in the source view through ButterKnife's Utils, which fails when that id
 * is missing or is not a TextView.
 */
package com.raldator.dailyremindertocheckin_android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.denghuo.daka.R;

public class CalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CalendarAdapter$ViewHolder target;

  @UiThread
  public CalendarAdapter$ViewHolder_ViewBinding(CalendarAdapter$ViewHolder target, View source) {
    this.target = target;

    TextView tv_item_days = Utils.findRequiredViewAsType(source, R.id.tv_item_days, "field 'tv_item_days'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
