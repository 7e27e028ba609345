/*
 * Routes clicks on the guide screen. Five category buttons switch GuideActivity to tabs 0 to 4,
 * close leaves the guide, and confirm opens AddHobbyActivity with the chosen label and icon. The
 * confirm path clears the edit and restart preferences, which AddHobbyClickListener.saveData reads
 * to decide between updating, replacing or creating a habit.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.raldator.dailyremindertocheckin_android.AddHobbyActivity;
import com.raldator.dailyremindertocheckin_android.GuideActivity;
import com.raldator.dailyremindertocheckin_android.MainActivity;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.denghuo.daka.R;
import com.umeng.analytics.MobclickAgent;

import com.blankj.utilcode.util.ActivityUtils;

public class GuideClickListener implements BaseActivity.OnViewClickListener {
    public final GuideActivity activity;

    @Override
    public void onClick(View view) {

        if (BaseActivity.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                // When MainActivity is already on top, the click does nothing and the guide stays
                // open.
                if (ActivityUtils.getTopActivity() instanceof MainActivity) {
                    return;
                }
                // On first run, close leads into the main screen. is_first is cleared, so later
                // visits just finish the guide.
                if (PreferenceUtil.getBoolean("is_first", true)) {
                    PreferenceUtil.put("is_first", false);
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                activity.finish();
                break;
            case R.id.tv_student:
                GuideActivity.selectTab(activity, 0);
                break;
            case R.id.tv_white_collar:
                GuideActivity.selectTab(activity, 1);
                break;
            case R.id.tv_sport:
                GuideActivity.selectTab(activity, 2);
                break;
            case R.id.tv_health:
                GuideActivity.selectTab(activity, 3);
                break;
            case R.id.tv_daily:
                GuideActivity.selectTab(activity, 4);
                break;
            case R.id.tv_confirm:
                // A selected label is required only on first run. Later, an empty label is passed
                // on to AddHobbyActivity as is.
                if (PreferenceUtil.getBoolean("is_first", true)) {
                    if (activity.selectedLabel.equals("")) {
                        ToastUtils.showShort("请中选择一个习惯！");
                        return;
                    }
                }
                // The analytics event is chosen by the button's text, so changing that label
                // changes which event is sent.
                if(activity.tv_confirm.getText().toString().equals("确定")){
                    MobclickAgent.onEvent(activity, "007_.1.0.0_function7");
                }else{
                    MobclickAgent.onEvent(activity, "006_.1.0.0_function6");
                }
                // Resetting both flags makes the add screen create a new habit rather than edit or
                // restart one.
                PreferenceUtil.put("edit", false);
                PreferenceUtil.put("restart",false);
                Intent intent = new Intent(activity, AddHobbyActivity.class);
                intent.putExtra("name", activity.selectedLabel);
                intent.putExtra("image", activity.selectedIconImage);
                // The guide itself is not finished here and stays under the add screen.
                activity.startActivity(intent);


                break;
        }

    }

    public GuideClickListener(GuideActivity activity) {
        this.activity = activity;
    }
}
