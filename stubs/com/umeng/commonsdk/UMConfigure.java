package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for Umeng's UMConfigure: no-op. */
public class UMConfigure {
    public static void preInit(Context context, String appKey, String channel) {
    }
}
