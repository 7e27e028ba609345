/*
 * Gives list items a press effect: on ACTION_DOWN the view shrinks to 95% over 50 ms and grows
 * back 200 ms later, whether or not the finger has lifted. The adapter passed to the constructor
 * is not stored.
 */
package app.touch;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.raldator.dailyremindertocheckin_android.adapter.EventAdapter;

// 列表项按压反馈监听器，实现触摸时的缩放动画
public class PressFeedbackListener implements View.OnTouchListener {

    public PressFeedbackListener(EventAdapter adapter) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 按压时缩小

            v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();
            // 延迟恢复

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (v != null) {
                        v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start();
                    }
                }
            }, 200);
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still run.
        return false;
    }
}
