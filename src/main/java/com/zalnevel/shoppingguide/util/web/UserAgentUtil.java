/*
 * Builds the WebView user agent by appending this app's marker, with a leading space, to the given
 * agent.
 */
package com.zalnevel.shoppingguide.util.web;

/**
 * WebView的UserAgent：在系统UA后加上本应用的标识
 */
public final class UserAgentUtil {
    private static final String APP_SUFFIX = " ShoppingGuide/1.0";

    private UserAgentUtil() {
    }

    public static String getUserAgent(String currentUa) {
        // Each call appends the marker again, so pass the system agent rather than an earlier
        // result.
        return currentUa + APP_SUFFIX;
    }
}
