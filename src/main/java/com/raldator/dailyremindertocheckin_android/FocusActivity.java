/*
 * Runs a focus countdown for a chosen habit icon. The "choose_image" extra picks the icon, and
 * UIUtil turns its title into a minute count and a subtitle. timerTask ticks once a second on the
 * main handler, updating the clock text, the ring progress and the cancel button, and opens the
 * finish dialog when the count reaches zero. Back leaves at once during the first few seconds and
 * asks through a dialog afterwards. Permission results for codes 6 and 7 save
 * DialogUtil.topBitmap, and code 6 also shares it.
 */
package com.raldator.dailyremindertocheckin_android;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.raldator.dailyremindertocheckin_android.util.UIUtil;
import com.denghuo.daka.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import app.ui.listener.FocusCancelClickListener;

import java.io.File;
import java.io.IOException;

public class FocusActivity extends BaseActivity {
    @BindView(R.id.progress_view)
    public ColorfulRingProgressView progress_view;
    @BindView(R.id.iv_icon)
    public ImageView iv_icon;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
    /**
     * Seconds left; a 25-minute focus starts at 1500 and drops by one per tick.
     */
    public int remainingSeconds = 0;
    /**
     * Starting length, fixed after initData and used as the progress denominator.
     */
    public int totalSeconds = 0;
    // seconds during which leaving needs no confirmation
    public int cancelCountdown = 5;
    /**
     * Minute count as text from UIUtil. It is parsed with Integer.parseInt, so it must hold a
     * whole number, and it is also passed to the finish dialog.
     */
    public String minuteText;
    public String subtitle;
    /**
     * Icon resource id from the "choose_image" extra, passed to the finish dialog.
     */
    public int chosenImage = 0;

    /**
     * Created with the activity on the main thread, so posted ticks run there and may touch views.
     */
    public Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        setOnClickListeners(new int[]{R.id.tv_cancel}, new FocusCancelClickListener(this));
        // Without a non-zero "choose_image" extra nothing starts: no timer, animation or progress.
        if (getIntent().getIntExtra("choose_image", 0) != 0) {
            minuteText = UIUtil.getTime(UIUtil.getTitle(getIntent().getIntExtra("choose_image", 0)), 1);
            subtitle = UIUtil.getTime(UIUtil.getTitle(getIntent().getIntExtra("choose_image", 0)), 0);
            chosenImage = getIntent().getIntExtra("choose_image", 0);
            iv_icon.setImageResource(getIntent().getIntExtra("choose_image", 0));
            // For example, a minuteText of "25" gives 1500 seconds.
            remainingSeconds = Integer.parseInt(minuteText) * 60;
            totalSeconds = remainingSeconds;
            int minutes = remainingSeconds / 60;
            int seconds = remainingSeconds % 60;
            // This first text is overwritten at once by the tick run below.
            if (remainingSeconds >= 600) {
                tv_time.setText(getString(R.string.time_11, minutes + "", seconds + ""));
            } else {
                tv_time.setText(getString(R.string.time_01, minutes + "", seconds + ""));
            }
            // The immediate first run already takes one off both counters, so a 25-minute focus
            // shows 24 min 59 s at once and cancelCountdown drops to 4.
            timerTask.run();
            Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
            rotateAnim.setInterpolator(new LinearInterpolator());
            iv_icon.startAnimation(rotateAnim);
            // After that first tick this is 1 × 100 / 1500 ≈ 0.07 for a 25-minute focus.
            progress_view.setPercent(((float) ((totalSeconds - remainingSeconds)) * 100 / (float) totalSeconds));
        }
    }

    // ticks once a second: updates the clock, the ring and the cancel button
    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling once the activity is finishing; onDestroy also removes the posted
            // tick.
            if (isFinishing()) {
                return;
            }
            remainingSeconds--;
            cancelCountdown--;
            int minutes = remainingSeconds / 60;
            int seconds = remainingSeconds % 60;
            String timer;
            // The resource depends on whether minutes and seconds each reach ten. For example, 9
            // min 5 s picks time_00 and 12 min 30 s picks time_11.
            if (minutes < 10 && seconds < 10) {
                timer = getString(R.string.time_00, minutes + "", seconds + "") + "";
            } else if (minutes < 10 && seconds >= 10) {
                timer = getString(R.string.time_01, minutes + "", seconds + "") + "";
            } else if (minutes >= 10 && seconds < 10) {
                timer = getString(R.string.time_10, minutes + "", seconds + "") + "";
            } else {
                timer = getString(R.string.time_11, minutes + "", seconds + "") + "";
            }
            tv_time.setText(timer);
            if (progress_view != null) {
                // Percent of elapsed time. For example, with 1200 of 1500 seconds left, 300 × 100
                // / 1500 = 20.
                progress_view.setPercent(((float) ((totalSeconds - remainingSeconds)) * 100 / (float) totalSeconds));
            }
            // Reaching exactly zero opens the finish dialog with the minutes, subtitle and icon.
            if (remainingSeconds == 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("231231231", "run: ");
                        DialogUtil.setFocusFinish(FocusActivity.this, minuteText, subtitle, chosenImage);
                    }
                });
            }
            // Once the countdown reaches zero the button shows fixed text; before that it shows
            // the remaining seconds through cancel_focus.
            if (cancelCountdown <= 0) {
                tv_cancel.setText("\u53d6\u6d88\u4e13\u6ce8");
            } else {
                tv_cancel.setText(getString(R.string.cancel_focus, cancelCountdown));
            }
            // Reschedules itself; the isFinishing check above or onDestroy stops the loop.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onBackPressed() {
        // Leaves at once while cancelCountdown is above 0. After the start tick this lasts about
        // four seconds (4, 3, 2, 1, then 0); later a confirmation dialog is shown.
        if (cancelCountdown > 0) {
            finish();
        } else {
            DialogUtil.setFocusCancel(FocusActivity.this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so it does not fire after destroy, and stops the icon rotation.
        handler.removeCallbacks(timerTask);
        iv_icon.clearAnimation();
    }

    /**
     * Code 6 saves the dialog's picture and shares it; code 7 only saves it. Both run only when the
     * permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // share the saved picture
        if (requestCode == 6 && permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (DialogUtil.topBitmap != null) {
                try {
                    // Naming the file by the current time in milliseconds gives repeated saves
                    // distinct names.
                    String filename = System.currentTimeMillis() + ".png";
                    CommonUtil.saveFile(DialogUtil.topBitmap, filename, this);
                    // The path is rebuilt from the SD card root, Pictures and the same filename
                    // passed to saveFile.
                    File saveFile = new File(CommonUtil.getSDCardPath() + "/Pictures/" + filename);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    // The share stream is a content Uri from the app's file provider for the
                    // same directory the file is saved in.
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", saveFile));
                    startActivity(intent);
                } catch (IOException e) {
                    // A failed save is only logged, and no share intent is sent.
                    e.printStackTrace();
                }
            }
        }
        // only save the picture
        if (requestCode == 7 && permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (DialogUtil.topBitmap != null) {
                try {
                    String filename = System.currentTimeMillis() + ".png";
                    CommonUtil.saveFile(DialogUtil.topBitmap, filename, this);
                    // Confirms the save with a short toast.
                    Toast.makeText(this, this.getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
