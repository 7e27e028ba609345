/*
 * Connects six MyHabbyFragment fields to the inflated layout: the view pager, the banner, the main
 * container, the date header, the overlay and the empty-state panel. Each lookup names its field
 * in the failure message, so a layout without one of these ids fails when the binding is built
 * rather than on first use. target is the only state; after unbind() both it and the fragment's
 * fields are null.
 */
package com.raldator.dailyremindertocheckin_android.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.denghuo.daka.R;
import com.ms.banner.Banner;

/**
 * Required lookups; unbind clears every bound field.
 */
public class MyHabbyFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(); null means the fields have already been
     * cleared.
     */
    public MyHabbyFragment target;

    @UiThread
    public MyHabbyFragment_ViewBinding(MyHabbyFragment myHabbyFragment, View view) {
        this.target = myHabbyFragment;
        myHabbyFragment.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        myHabbyFragment.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", Banner.class);
        myHabbyFragment.rtl_main_hobby = Utils.findRequiredViewAsType(view, R.id.rtl_main_hobby, "field 'rtl_main_hobby'", RelativeLayout.class);
        myHabbyFragment.tv_date_hobby = Utils.findRequiredViewAsType(view, R.id.tv_date_hobby, "field 'tv_date_hobby'", TextView.class);
        myHabbyFragment.rtl_foreground_hobby = Utils.findRequiredViewAsType(view, R.id.rtl_foreground_hobby, "field 'rtl_foreground_hobby'", RelativeLayout.class);
        myHabbyFragment.rtl_no_data_hobby = Utils.findRequiredViewAsType(view, R.id.rtl_no_data_hobby, "field 'rtl_no_data_hobby'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyHabbyFragment myHabbyFragment = this.target;
        if (myHabbyFragment != null) {
            this.target = null;
            myHabbyFragment.viewpager = null;
            myHabbyFragment.bannerView = null;
            myHabbyFragment.rtl_main_hobby = null;
            myHabbyFragment.tv_date_hobby = null;
            myHabbyFragment.rtl_foreground_hobby = null;
            myHabbyFragment.rtl_no_data_hobby = null;
            return;
        }
        // Reached when unbind() is called a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
