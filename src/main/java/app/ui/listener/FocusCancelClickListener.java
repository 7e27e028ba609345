/*
 * Handles the cancel button on the focus screen. While the activity's cancelCountdown is above
 * zero the screen closes at once. At zero or below, a confirmation dialog from DialogUtil is shown
 * instead, and any other view id is ignored.
 */
package app.ui.listener;

import android.view.View;

import com.raldator.dailyremindertocheckin_android.FocusActivity;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.denghuo.daka.R;

public class FocusCancelClickListener implements BaseActivity.OnViewClickListener {

    public final FocusActivity activity;

    @Override
    public void onClick(View view) {
        if (BaseActivity.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.tv_cancel) {
            if (activity.cancelCountdown > 0) {
                activity.finish();
            } else {
                DialogUtil.setFocusCancel(activity);
            }
        }
    }

    public FocusCancelClickListener(FocusActivity activity) {
        this.activity = activity;
    }
}
