/*
 * Assigns IconAdapter.ViewHolder's icon, title, selection ring and root layout from the item view
 * by id through ButterKnife, failing on a missing or mistyped view, and sets them back to null on
 * unbind.
 */
package com.raldator.dailyremindertocheckin_android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.denghuo.daka.R;

public class IconAdapter$ViewHolder_ViewBinding implements Unbinder {
  public IconAdapter.ViewHolder target;

  @UiThread
  public IconAdapter$ViewHolder_ViewBinding(IconAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // iv_round is the view that IconAdapter shows or hides to mark the selected icon.
    target.iv_round = Utils.findRequiredViewAsType(source, R.id.iv_round, "field 'iv_round'", ImageView.class);
    target.csl_main = Utils.findRequiredViewAsType(source, R.id.csl_main, "field 'csl_main'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_title = null;
    target.iv_round = null;
    target.csl_main = null;
  }
}
