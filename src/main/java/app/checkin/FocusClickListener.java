/*
 * Handles focus page clicks after the shared debounce check. start_focus opens FocusActivity with
 * the focus item at currentIndex as the choose_image extra, and the foreground overlay hides
 * itself when tapped.
 */
package app.checkin;

import android.content.Intent;
import android.view.View;

import com.raldator.dailyremindertocheckin_android.FocusActivity;
import com.raldator.dailyremindertocheckin_android.MainActivity;
import com.raldator.dailyremindertocheckin_android.fragment.FocusFragment;
import com.denghuo.daka.R;

import app.base.EventBaseFragment;

/**
 * 专注页点击事件监听器
 */
public class FocusClickListener implements EventBaseFragment.ClickListener {
    public final FocusFragment fragment;

    public FocusClickListener(FocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (EventBaseFragment.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.start_focus:
                // 启动专注页面
                Intent intent = new Intent(fragment.requireActivity(), FocusActivity.class);
                // currentIndex must be a valid position in focusItems at click time.
                intent.putExtra("choose_image", fragment.focusItems.get(fragment.currentIndex));
                fragment.startActivity(intent);
                break;
            case R.id.rtl_foreground_focus:
                // 隐藏前台提示
                fragment.rtl_foreground_focus.setVisibility(View.GONE);
                // The cast throws ClassCastException if the fragment is hosted by any activity
                // other than MainActivity.
                MainActivity activity = (MainActivity) fragment.requireActivity();
                break;
            default:
                break;
        }
            }
        }
