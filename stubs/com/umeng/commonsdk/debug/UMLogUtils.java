package com.umeng.commonsdk.debug;

/** Stand-in for Umeng's UMLogUtils: plain return of the text given. */
public class UMLogUtils {
    public static String makeUrl(String text) {
        return text;
    }
}
