package com.bfy.adlibrary.impl;

/** Stand-in for the ad SDK's banner callback (the stand-in shows no ad). */
public interface BannerAdCallback {
    void onShow();

    void onHide();
}
