/*
 * Handles clicks on the main screen. The two close icons hide their tip panels, and tv_check_in,
 * tv_my_habby, tv_focus and tv_setting select tabs 0 to 3 through MainActivity.selectTab.
 */
package app.ui.listener;

import android.view.View;

import com.raldator.dailyremindertocheckin_android.MainActivity;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.denghuo.daka.R;

public class MainClickListener implements BaseActivity.OnViewClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(View view) {
        if (BaseActivity.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                // Each tip panel may be null, so it is checked first. GONE also frees the panel's
                // layout space.
                if (activity.rtl_tips != null) {
                    activity.rtl_tips.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_close_pass:
                if (activity.rtl_tips_pass != null) {
                    activity.rtl_tips_pass.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_check_in:
                MainActivity.selectTab(activity, 0);
                break;
            case R.id.tv_my_habby:
                MainActivity.selectTab(activity, 1);
                break;
            case R.id.tv_focus:
                MainActivity.selectTab(activity, 2);
                break;
            case R.id.tv_setting:
                MainActivity.selectTab(activity, 3);
                break;
        }
    }

    public MainClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
