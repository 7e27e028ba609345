/** Stand-in for the ad SDK's banner callback (the stand-in shows no ad). */
package com.bfy.adlibrary.impl;

public interface BannerAdCallback {
    void onShow();

    void onHide();
}
