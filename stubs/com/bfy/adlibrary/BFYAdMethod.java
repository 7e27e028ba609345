/**
 * Stand-in for the maker's ad SDK: shows no ad and hands control back at once through the
 * callback (banner: nothing shown; reward and full screen: the error path, no reward; splash:
 * straight on to the next page).
 */
package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bfy.adlibrary.impl.BannerAdCallback;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.bfy.adlibrary.impl.SplashAdCallBack;

public class BFYAdMethod {
    private static boolean init;

    public static void initAd(Context context, String appName, boolean isApplication, String adJson, boolean debug) {
        init = true;
    }

    public static boolean isNotInitAd() {
        return !init;
    }

    public static boolean isTTInit() {
        return init;
    }

    public static void MainShowEyeData(Activity activity) {
    }

    public static void showBannerAd(Activity activity, boolean show, String adServer, String adJson, ViewGroup container, BannerAdCallback callback) {
    }

    public static void showRewardVideoAd(Activity activity, boolean show, String adServer, String adJson, RewardVideoAdCallBack callback) {
        callback.onErrorRewardVideo(false, "no ad", -1, true);
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        callback.error(false, "no ad", -1);
    }

    public static void showSplashAd(Activity activity, ViewGroup container, String adServer, String adJson, boolean vip, String type, SplashAdCallBack callback) {
        callback.skipNextPager();
    }
}
