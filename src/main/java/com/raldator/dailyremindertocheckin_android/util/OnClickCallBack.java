/*
 * Callback with a rejection choice and a confirmation choice. setTipsExit calls OnRejection.
 */
package com.raldator.dailyremindertocheckin_android.util;

public interface OnClickCallBack {
    void OnRejection();
    void OnConfirm();
}
