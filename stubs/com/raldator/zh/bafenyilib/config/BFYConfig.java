/**
 * Stand-in for the maker's server-backed SDK configuration (plain stand-in, no network): keeps
 * the app's own values; no server has set any remote parameter, announced an update or an ad
 * server, or marked the city.
 */
package com.raldator.zh.bafenyilib.config;

import android.app.Application;

public class BFYConfig {
    public static String appName;
    public static String packageName;
    public static String appVersionCode;
    public static Application application;

    public static void init(String appName, String packageName, String appId, String secret,
                            String versionName, String versionCode, String channel, Application application) {
        BFYConfig.appName = appName;
        BFYConfig.packageName = packageName;
        BFYConfig.appVersionCode = versionCode;
        BFYConfig.application = application;
    }

    public static String getOtherParamsForKey(String key, String defValue) {
        return defValue;
    }

    /** The newest known version code: the app's own. */
    public static String getUpdateVersion() {
        return appVersionCode;
    }

    public static String getAppVersionCode() {
        return appVersionCode;
    }

    public static String getAdServer() {
        return "";
    }

    public static boolean getTenseCity() {
        return false;
    }
}
