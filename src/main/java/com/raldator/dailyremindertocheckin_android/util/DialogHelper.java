package com.raldator.dailyremindertocheckin_android.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

/**
 * Builds the wait dialog; the caller decides when to show it.
 */
public class DialogHelper {

    public static Dialog getWaitDialog(Activity activity, String text) {
        // The dialog belongs to the activity's window. The caller shows it and must dismiss it
        // before the activity finishes.
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(text);
        return dialog;
    }
}
