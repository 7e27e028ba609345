/** Stand-in for the ad SDK's splash callback (the stand-in shows no ad). */
package com.bfy.adlibrary.impl;

public interface SplashAdCallBack {
    void OnShow(boolean flag);

    void OnClick();

    void OnError(boolean flag, String error, int errorCode);

    void skipNextPager();
}
