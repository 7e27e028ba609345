/*
 * Binds FocusFragment's banner, title and overlay views by id and clears them in unbind(). As in
 * the other bindings, a missing or wrongly typed view throws when the binding is built, and a
 * second unbind() throws IllegalStateException because target is already null.
 */
package com.raldator.dailyremindertocheckin_android.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.denghuo.daka.R;
import com.ms.banner.Banner;

public class FocusFragment_ViewBinding implements Unbinder {
    public FocusFragment target;

    @UiThread
    public FocusFragment_ViewBinding(FocusFragment focusFragment, View view) {
        this.target = focusFragment;
        focusFragment.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
        focusFragment.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        focusFragment.rtl_foreground_focus = Utils.findRequiredViewAsType(view, R.id.rtl_foreground_focus, "field 'rtl_foreground_focus'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets target be nulled first while the fields are still cleared on the same
        // fragment.
        FocusFragment focusFragment = this.target;
        if (focusFragment != null) {
            this.target = null;
            focusFragment.banner = null;
            focusFragment.tv_title = null;
            focusFragment.rtl_foreground_focus = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
