/*
 * Binds the three view fields of an IconAddAdapter.ViewHolder to views found by id in an inflated
 * row, and nulls them again on unbind. ButterKnife.bind in the holder's constructor reaches this
 * class by its name.
 */
package com.raldator.dailyremindertocheckin_android.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.denghuo.daka.R;

public class IconAddAdapter$ViewHolder_ViewBinding implements Unbinder {
  public IconAddAdapter.ViewHolder target;

  @UiThread
  public IconAddAdapter$ViewHolder_ViewBinding(IconAddAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted field name goes into that error.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.iv_round = Utils.findRequiredViewAsType(source, R.id.iv_round, "field 'iv_round'", ImageView.class);
    target.csl_main = Utils.findRequiredViewAsType(source, R.id.csl_main, "field 'csl_main'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconAddAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.iv_round = null;
    target.csl_main = null;
  }
}
