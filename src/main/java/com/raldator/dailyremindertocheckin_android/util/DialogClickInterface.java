/*
 * Callback with one method for each choice of a two-button dialog.
 */
package com.raldator.dailyremindertocheckin_android.util;

public interface DialogClickInterface {
    void onRefused();//不同意

    void onKnow();//同意
}
