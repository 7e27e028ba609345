/**
 * Stand-in for Bugly's crash reporter. The served library (crashreport 3.2.1) starts, but its
 * upload cannot run here (its cipher setup fails and it has no server to reach), so this plain
 * stand-in reports nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String id, boolean debug) {
    }
}
