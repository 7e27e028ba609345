/** Stand-in for the ad SDK's full screen video callback (the stand-in shows no ad). */
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {
    void onRewardSuccessShow();

    void OnClose();

    void error(boolean init, String msg, int code);
}
