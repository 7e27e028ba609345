package com.bfy.adlibrary.impl;

/** Stand-in for the ad SDK's full screen video callback (the stand-in shows no ad). */
public interface FullScreenVideoAdCallback {
    void onRewardSuccessShow();

    void OnClose();

    void error(boolean init, String msg, int code);
}
