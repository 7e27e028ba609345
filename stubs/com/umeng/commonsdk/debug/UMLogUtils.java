/** Stand-in for Umeng's UMLogUtils: plain return of the text given. */
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    public static String makeUrl(String text) {
        return text;
    }
}
