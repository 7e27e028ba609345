/*
 * Wires SplashActivity's container field to the splash_container FrameLayout through ButterKnife
 * and clears it again on unbind.
 */
package com.raldator.dailyremindertocheckin_android;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.denghuo.daka.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing container is what makes SplashActivity's null checks stop the startup flow.
    target.container = null;
  }
}
