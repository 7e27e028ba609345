/*
 * Assigns MainActivity's bound view fields from its layout and clears them on unbind, following
 * the same pattern as GuideActivity's binding. flt_main is looked up only into a local variable.
 * The lookup checks that it exists as a FrameLayout, but the view is not stored on the activity,
 * which reaches that container by id in its fragment transactions. A second call to unbind throws
 * IllegalStateException.
 */
package com.raldator.dailyremindertocheckin_android;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.denghuo.daka.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared.
   */
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View view) {
    this.target = target;

    target.rtl_main = Utils.findRequiredViewAsType(view, R.id.rtl_main, "field 'rtl_main'", RelativeLayout.class);
    // Fails early with a clear message if the fragment container is missing, even though the view
    // is never kept.
    FrameLayout layout = Utils.findRequiredViewAsType(view, R.id.flt_main, "field 'flt_main'", FrameLayout.class);
    target.tv_check_in = Utils.findRequiredViewAsType(view, R.id.tv_check_in, "field 'tv_check_in'", TextView.class);
    target.tv_my_habby = Utils.findRequiredViewAsType(view, R.id.tv_my_habby, "field 'tv_my_habby'", TextView.class);
    target.tv_focus = Utils.findRequiredViewAsType(view, R.id.tv_focus, "field 'tv_focus'", TextView.class);
    target.tv_setting = Utils.findRequiredViewAsType(view, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    target.iv_point = Utils.findRequiredViewAsType(view, R.id.iv_point, "field 'iv_point'", ImageView.class);
    target.iv_new_update = Utils.findRequiredViewAsType(view, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    target.rtl_tips_pass = Utils.findRequiredViewAsType(view, R.id.rtl_tips_pass, "field 'rtl_tips_pass'", RelativeLayout.class);
    target.rtl_tips = Utils.findRequiredViewAsType(view, R.id.rtl_tips, "field 'rtl_tips'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is copied to a local before this.target is nulled, so a repeated unbind stops at
    // this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the delayed banner Runnables in MainActivity find rtl_tips and rtl_tips_pass
    // null and skip hiding them.
    target.rtl_main = null;
    target.tv_check_in = null;
    target.tv_my_habby = null;
    target.tv_focus = null;
    target.tv_setting = null;
    target.iv_point = null;
    target.iv_new_update = null;
    target.rtl_tips_pass = null;
    target.rtl_tips = null;
  }
}
