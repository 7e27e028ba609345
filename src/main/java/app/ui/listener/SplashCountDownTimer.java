/*
 * Countdown on the splash screen that waits for the ad SDK. Each tick checks whether the SDK is
 * initialised. Once it is, the splash ad is shown and the timer stops. If the countdown expires
 * first, onFinish moves to the next screen.
 */
package app.ui.listener;

import android.os.CountDownTimer;

import com.raldator.dailyremindertocheckin_android.SplashActivity;
import com.raldator.dailyremindertocheckin_android.util.AdConfig;
import com.raldator.dailyremindertocheckin_android.util.AdUtil;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;

public class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
        //判断广告SDK是否初始化好了
        if (!BFYAdMethod.isNotInitAd() && BFYAdMethod.isTTInit()) {
            if (activity.countDownTimer != null) {
                // The VIP flag is computed before the Runnable is posted and captured by it.
                boolean isVip = CommonUtil.isVip() || BFYConfig.getTenseCity();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdUtil.showSplashAd(activity, activity.container, isVip, new AdConfig.SplashCallBack() {
                            @Override
                            public void skipNextPager() {
                                activity.navigateToNext();
                            }
                        });
                    }

                });
                // Cancelling stops further ticks and keeps onFinish from running. After this,
                // leaving the splash depends on the ad's skipNextPager callback.
                activity.countDownTimer.cancel();
            }
            // Clearing the field also makes the null check above skip the ad on any tick that
            // still arrives.
            activity.countDownTimer = null;
        }
    }

    @Override
    public void onFinish() {
        activity.navigateToNext();
    }
}
