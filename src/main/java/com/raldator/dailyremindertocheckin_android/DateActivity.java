/*
 * Shows the date layout full screen by hiding the system bars through the base class's
 * mImmersionBar, stores true under the "is_from_data" preference and turns off swipe-back; it
 * registers no click handlers.
 */
package com.raldator.dailyremindertocheckin_android;

import android.os.Bundle;

import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.denghuo.daka.R;
import com.gyf.immersionbar.BarHide;

public class DateActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_date;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mImmersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        PreferenceUtil.put("is_from_data", true);
        setSwipeBackEnable(false);
    }
}
