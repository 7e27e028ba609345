/**
 * Stand-in for the maker's server-backed SDK enums (plain stand-in, no network); the pages are
 * placeholders.
 */
package com.raldator.zh.bafenyilib.util;

public class Enum {
    public enum UrlType {
        UrlTypeUserAgreement("https://example.com/agreement"),
        UrlTypePrivacy("https://example.com/privacy"),
        UrlTypeFeedBack("https://example.com/feedback");

        public final String url;

        UrlType(String url) {
            this.url = url;
        }
    }
}
