/*
 * Connects GuideActivity's view fields to the views in its layout, and clears them later. The
 * constructor finds each id under the given root view and casts it with ButterKnife's
 * Utils.findRequiredViewAsType. The quoted field name is used in the error raised when a view is
 * missing or has the wrong type. unbind nulls each of those fields and drops its own target
 * reference, so a second call throws IllegalStateException instead of clearing twice.
 */
package com.raldator.dailyremindertocheckin_android;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.denghuo.daka.R;

public class GuideActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared.
   */
  public GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View view) {
    this.target = target;

    target.llt_tips = Utils.findRequiredViewAsType(view, R.id.llt_tips, "field 'llt_tips'", LinearLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_background = Utils.findRequiredViewAsType(view, R.id.iv_background, "field 'iv_background'", ImageView.class);
    // iv_close has no field here; GuideActivity wires it by id through setOnClickListeners only.
    target.recycleView = Utils.findRequiredViewAsType(view, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_one = Utils.findRequiredViewAsType(view, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(view, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(view, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_four = Utils.findRequiredViewAsType(view, R.id.tv_four, "field 'tv_four'", TextView.class);
    target.tv_five = Utils.findRequiredViewAsType(view, R.id.tv_five, "field 'tv_five'", TextView.class);
    target.tv_student = Utils.findRequiredViewAsType(view, R.id.tv_student, "field 'tv_student'", TextView.class);
    target.tv_white_collar = Utils.findRequiredViewAsType(view, R.id.tv_white_collar, "field 'tv_white_collar'", TextView.class);
    target.tv_sport = Utils.findRequiredViewAsType(view, R.id.tv_sport, "field 'tv_sport'", TextView.class);
    target.tv_health = Utils.findRequiredViewAsType(view, R.id.tv_health, "field 'tv_health'", TextView.class);
    target.tv_daily = Utils.findRequiredViewAsType(view, R.id.tv_daily, "field 'tv_daily'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // The target is copied to a local so that this.target can be nulled before the fields are
    // cleared, which makes any later call hit this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any use of these fields by GuideActivity, for example from selectTab or an
    // EventBus callback, sees null.
    target.llt_tips = null;
    target.tv_tips = null;
    target.tv_title = null;
    target.iv_background = null;
    target.recycleView = null;
    target.tv_confirm = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.tv_five = null;
    target.tv_student = null;
    target.tv_white_collar = null;
    target.tv_sport = null;
    target.tv_health = null;
    target.tv_daily = null;
  }
}
