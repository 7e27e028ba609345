/**
 * Stand-in for the maker's server-backed SDK calls (plain stand-in, no network): the city check
 * answers from BFYConfig, share / score / update / pages start the matching system intent.
 */
package com.raldator.zh.bafenyilib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;

public class BFYMethod {
    public static void getTenseCity(String appId, String secret, String channel, BFYMethodListener.ITenseCityCallback callback) {
        callback.onShowResult(!BFYConfig.getTenseCity(), false, "0", "");
    }

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, BFYConfig.appName);
        activity.startActivity(Intent.createChooser(intent, BFYConfig.appName));
    }

    public static void score(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BFYConfig.packageName)));
    }

    public static void updateApk(Activity activity) {
        score(activity);
    }

    public static void openUrl(Activity activity, UrlType type) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(type.url)));
    }

    /** Nothing is sent: there is no server. */
    public static void report(Context context, String msg) {
    }

    public static void setPhoneState(boolean state) {
    }
}
