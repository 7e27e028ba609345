/*
 * Callbacks AdUtil uses to report a reward-video outcome, an ad being shown, and when a splash
 * should move on.
 */
package com.raldator.dailyremindertocheckin_android.util;

public class AdConfig {
    public interface RewardVideoCallBack {
        void onSuccessGetReward(boolean grantReward);
        void adShow();
    }

    public interface SplashCallBack {
        void skipNextPager();
    }

}
