/*
 * Static helpers that show banner, reward-video and splash ads through BFYAdMethod, plus a
 * spinning loading dialog and a network check. The reward path shows the dialog, starts a
 * six-second timer, then asks the SDK for an ad; whichever comes first, the SDK's
 * onShowRewardVideo or the timer's onFinish, closes the dialog. countDownTimer, loadingDialog and
 * mAdError are static, so every caller shares them, and a new reward request replaces the previous
 * timer and dialog. VIP users skip banners and get the reward at once.
 */
package com.raldator.dailyremindertocheckin_android.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.BannerAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.bfy.adlibrary.impl.SplashAdCallBack;
import com.denghuo.daka.R;

import l.a.a.d_2;

public class AdUtil {
    /**
     * Timer of the latest reward request, kept so onShowRewardVideo can cancel it before its
     * timeout fallback runs.
     */
    public static CountDownTimer countDownTimer;
    public static d_2 loadingDialog;
    /**
     * Reward timeouts in a row with no ad shown; reset to 0 when an ad shows, when one closes, or
     * when a timeout grants the reward.
     */
    public static int mAdError=0;
    /**
     * Does nothing before any dialog is created; otherwise it acts on the most recent one, since
     * each showLoadingDialog call overwrites loadingDialog.
     */
    public static void closeLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.a_4.a();
        }
    }

    /**
     * text must not be null, since it is compared with equals; an empty string leaves tv_text
     * showing whatever it already holds.
     */
    public static void showLoadingDialog(Context context,String text) {
        loadingDialog = new d_2(context);
        loadingDialog.b(R.layout.dialog_loading_ad);
        loadingDialog.b(false);
        loadingDialog.a(false);
        loadingDialog.a(context.getResources().getColor(R.color.dialog_bg));
        loadingDialog.a(dialog -> {
            TextView tv_text = dialog.c(R.id.tv_text);
            if (!text.equals("")){
                tv_text.setText(text);
            }
            ImageView ivLoading = dialog.c(R.id.ivLoading);
            // Turns the spinner a full circle about its own center (pivot 0.5, 0.5 relative to
            // itself) at constant speed, starting again from 0 on each cycle.
            RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(1000);//设置动画持续时间
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Animation.INFINITE);//设置重复次数
            animation.setRepeatMode(Animation.RESTART);
            ivLoading.startAnimation(animation);
        });

        loadingDialog.a();
    }
    /**
     * Returns false for a null context or when there is no active network; otherwise the active
     * network's isAvailable() decides.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
    /**
     * 显示横幅广告
     *
     * @param mActivity   需要显示的activity
     * @param viewGroup          ViewGroup
     * @param img_close  关闭按钮View
     * @param key  保存关闭状态的KEY
     */

    public static void showBannerAd(final Activity mActivity, final ViewGroup viewGroup, final View img_close,String key) {
        // Both views start hidden and appear only in onShow, so nothing is left on screen for a
        // VIP user, for a banner closed earlier (key stored true), or for an ad that never loads.
        viewGroup.setVisibility(View.GONE);
        img_close.setVisibility(View.GONE);
        if (CommonUtil.isVip() || PreferenceUtil.getBoolean(key,false))return;
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing key as true makes each later showBannerAd call with the same key return
                // early, so the banner stays closed for that key.
                PreferenceUtil.put(key,true);
                viewGroup.setVisibility(View.GONE);
                img_close.setVisibility(View.GONE);
            }
        });
        BFYAdMethod.showBannerAd(mActivity, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), viewGroup, new BannerAdCallback() {
            @Override
            public void onShow() {
                viewGroup.setVisibility(View.VISIBLE);
                img_close.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHide() {
                // A hide from the SDK is recorded in the same way as a close by the user.
                PreferenceUtil.put(key,true);
                viewGroup.setVisibility(View.GONE);
                img_close.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 显示激励广告
     */
    public static void showRewardVideoAd(final Activity mActivity, String text,boolean two,final AdConfig.RewardVideoCallBack rewardVideoCallBack) {
        // A finishing activity returns without calling either callback, unlike the VIP case, which
        // grants the reward at once.
        if (mActivity.isFinishing()){
            return;
        }
        if (CommonUtil.isVip()){
            rewardVideoCallBack.onSuccessGetReward(true);
            return;
        }
        // Without a network only a toast is shown; the callback is not called and no timer starts.
        if (!isNetworkConnected(mActivity)){
            CommonUtil.showToast(mActivity,"网络未连接，请连接网络！");
            return;
        };
        showLoadingDialog(mActivity,text);
        // Six-second timeout ticking once a second; each tick only logs the whole seconds left.
        countDownTimer=new CountDownTimer(6_000, 1_000) {
            @Override
            public void onTick(long l) {
                Log.e("1910","l: " + l/1000);
            }

            @Override
            public void onFinish() {
                closeLoadingDialog();
                // 超时未展示：按失败次数决定直接发放奖励或提示重试
                try{
                    // Each timeout without a reward counts one more error, from 0. With two=true
                    // the second timeout in a row grants the reward (the count matches 1); with
                    // two=false the third does (the count matches 2).
                    if (mAdError==(two?1:2)){
                        mAdError=0;
                        rewardVideoCallBack.onSuccessGetReward(true);
                    }else {
                        CommonUtil.showToast(mActivity,"加载失败，请重试！");
                        mAdError++;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        // The timer starts before the SDK request, so the timeout also covers the time spent
        // loading the ad.
        countDownTimer.start();
        BFYAdMethod.showRewardVideoAd(mActivity, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new RewardVideoAdCallBack() {
            @Override
            public void onGetReward(boolean flag, int amount, String name, int code1, String error) {
            }
            @Override
            public void onErrorRewardVideo(boolean isComplete, String error, int errorCode, boolean unShow) {
            }

            @Override
            public void onShowRewardVideo(boolean flag) {
                // banAd is true while a reward video is on screen and goes back to false when it
                // closes.
                PreferenceUtil.put("banAd",true);
                rewardVideoCallBack.adShow();
                // The reset, cancel and dialog close run on the UI thread; cancelling the timer
                // here is what keeps the timeout from counting an error or granting a reward.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdError=0;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        closeLoadingDialog();
                    }
                });
            }

            @Override
            public void onCloseRewardVideo(boolean flag) {
                PreferenceUtil.put("banAd",false);
                // The reward is reported 100 ms after the close, passing the SDK's flag through as
                // grantReward, and the error count is cleared.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdError=0;
                        rewardVideoCallBack.onSuccessGetReward(flag);
                    }
                }, 100);
            }
        });
    }

    /**
     * 显示开屏广告
     */
    public static void showSplashAd(final Activity mActivity, final ViewGroup splashContainer, boolean isVip, final AdConfig.SplashCallBack splashCallBack) {
        if (mActivity.isFinishing()) return;
        // The splash style comes from the remote splashAd parameter, "one" when unset; only
        // skipNextPager is passed on to the caller.
        BFYAdMethod.showSplashAd(mActivity, splashContainer, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), isVip, BFYConfig.getOtherParamsForKey("splashAd", "one"), new SplashAdCallBack() {
            @Override
            public void OnShow(boolean flag) {
            }

            @Override
            public void OnClick() {
            }

            @Override
            public void OnError(boolean flag, String error, int errorCode) {
            }

            @Override
            public void skipNextPager() {
                splashCallBack.skipNextPager();
            }
        });
    }
}
