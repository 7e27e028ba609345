/*
 * Settings screen fragment that inflates R.layout.frgament_setting, wires four rows to the about
 * screen or to the library's score, share and feedback actions, and manages a marker image,
 * iv_point. The marker's visibility is decided in initView and again in onResume, so it is worked
 * out anew each time the fragment comes back to the foreground. A posted MessageEvent.point hides
 * the marker until the next of those checks runs.
 */
package com.raldator.dailyremindertocheckin_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.raldator.dailyremindertocheckin_android.AboutActivity;
import com.raldator.dailyremindertocheckin_android.app.app;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.denghuo.daka.R;

import app.base.EventBaseFragment;

public class SettingFragment extends EventBaseFragment {

    /**
     * Filled in by SettingFragment_ViewBinding; it must be bound before initView or onResume use
     * it, or those calls hit a null view.
     */
    @BindView(R.id.iv_point)
    public ImageView iv_point;

    @Override
    public int getLayoutResId() {
        return R.layout.frgament_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setClickListeners(new int[]{R.id.rly_l_about, R.id.rly_share, R.id.rly_score, R.id.rly_feedback}, view -> {
            // Returns early whenever isDoubleClick() is true, so such a tap starts no action.
            if (isDoubleClick()) return;
            switch (view.getId()) {
                case R.id.rly_l_about:
                    startActivity(new Intent(requireActivity(),  AboutActivity.class));
                    break;
                case R.id.rly_score:
                    BFYMethod.score(requireActivity());
                    break;
                case R.id.rly_share:
                    BFYMethod.share(requireActivity());
                    break;
                case R.id.rly_feedback:
                    // The cast requires the host activity to be a BFYBaseActivity; with any other
                    // host this click throws ClassCastException.
                    BFYMethod.openUrl((BFYBaseActivity) requireActivity(),
                            com.raldator.zh.bafenyilib.util.Enum.UrlType.UrlTypeFeedBack);
                    break;
            }
        });
        // With app.enabled set, the marker always shows. Otherwise it hides when the saved
        // HomeFragment_point value equals the remote PrivacyPolicy parameter. Both default to "0",
        // so when neither is set they match and the marker is INVISIBLE, which keeps its layout
        // space.
        if (app.enabled) {
            iv_point.setVisibility(View.VISIBLE);
        } else {
            if (PreferenceUtil.getString("HomeFragment_point", "0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy","0"))) {
                iv_point.setVisibility(View.INVISIBLE);
            } else {
                iv_point.setVisibility(View.VISIBLE);
            }
        }

        setMessageListener(new MessageListener() {
            @Override
            public void handleMessage(MessageEvent messageEvent) {
                if (messageEvent.getMessage() == MessageEvent.point) {
                    // GONE, unlike the INVISIBLE used above, also frees the marker's space;
                    // onResume can make it visible again later.
                    iv_point.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        if (app.enabled) {
            iv_point.setVisibility(View.VISIBLE);
        } else {
            if (PreferenceUtil.getString("HomeFragment_point", "0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy","0"))) {
                iv_point.setVisibility(View.INVISIBLE);
            } else {
                iv_point.setVisibility(View.VISIBLE);
            }
        }
    }
}
