/*
 * Fills FocusActivity's four view fields from a root view and sets them to null on unbind. Each
 * lookup uses Utils.findRequiredViewAsType, which throws when an id is missing or names another
 * view type.
 */
package com.raldator.dailyremindertocheckin_android;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.denghuo.daka.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

public class FocusActivity_ViewBinding implements Unbinder {
  public FocusActivity target;

  @UiThread
  public FocusActivity_ViewBinding(FocusActivity target, View source) {
    this.target = target;

    target.progress_view = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progress_view'", ColorfulRingProgressView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_view = null;
    target.iv_icon = null;
    target.tv_time = null;
    target.tv_cancel = null;
  }
}
