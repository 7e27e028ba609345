/*
 * Fragment that inflates fragment_record and binds one icon view; initView does nothing, so the
 * layout appears exactly as inflated.
 */
package com.raldator.dailyremindertocheckin_android.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.denghuo.daka.R;

import app.base.EventBaseFragment;

public class RecordFragment extends EventBaseFragment {
    @BindView(R.id.iv_icon)
    public ImageView iv_icon;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_record;
    }

    @Override
    public void initView(Bundle bundle) {
    }
}
