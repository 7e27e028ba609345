/*
 * Handles my-habit page clicks after the shared debounce check. The add icon opens GuideActivity
 * with is_form_my_hobby set to true. The date label opens a selection dialog that is given the
 * fragment's four habit counts. The foreground overlay hides itself when tapped.
 */
package app.checkin;

import android.content.Intent;
import android.view.View;

import com.raldator.dailyremindertocheckin_android.GuideActivity;
import com.raldator.dailyremindertocheckin_android.MainActivity;
import com.raldator.dailyremindertocheckin_android.fragment.MyHabbyFragment;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.denghuo.daka.R;

import app.base.EventBaseFragment;

/**
 * 我的习惯页点击事件监听
 */
public class HobbyClickListener implements EventBaseFragment.ClickListener {
    public final MyHabbyFragment fragment;

    public HobbyClickListener(MyHabbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (EventBaseFragment.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_add_hobby:
                // 添加习惯
                        PreferenceUtil.put("is_form_my_hobby", true);
                // The flag is stored before startActivity, so it is already set when GuideActivity
                // launches.
                fragment.startActivity(new Intent(fragment.requireActivity(), GuideActivity.class));
                break;
            case R.id.tv_date_hobby:
                // 打开选择框
                DialogUtil.setselectState(fragment.requireActivity(), fragment.totalCount, fragment.permanentCount, fragment.completedCount, fragment.failedCount);
                break;
            case R.id.rtl_foreground_hobby:
                // 关闭引导提示
                fragment.rtl_foreground_hobby.setVisibility(View.GONE);
                // The cast throws ClassCastException under any host other than MainActivity.
                MainActivity activity = (MainActivity) fragment.requireActivity();
            // This case has no break and falls into default, which only breaks, so nothing else
            // runs.
            default:
                break;

        }
    }
}
