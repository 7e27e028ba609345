/** Stand-in for the ad SDK's reward video callback (the stand-in shows no ad). */
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallBack {
    void onGetReward(boolean flag, int amount, String name, int code, String error);

    void onErrorRewardVideo(boolean isComplete, String error, int errorCode, boolean unShow);

    void onShowRewardVideo(boolean flag);

    void onCloseRewardVideo(boolean flag);
}
