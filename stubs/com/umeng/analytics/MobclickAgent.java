package com.umeng.analytics;

import android.content.Context;

/** Stand-in for Umeng analytics' MobclickAgent: no-op, nothing is recorded or sent. */
public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }
}
