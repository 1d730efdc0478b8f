/*
 * Process-wide static flag, false until set, read and set by MainGuideHolder.
 */
package com.sankuai.ng.component.home.pad.util;

public class PadState {
    private static boolean verified = false;

    public static void setVerified(boolean result) {
        verified = result;
    }

    public static boolean getVerified() {
        return verified;
    }
}
