/*
 * 网络提示的开关：网络异常时是否允许弹出提示框
 */
package com.sankuai.ng.net.status;

public final class NetHelper {

    private NetHelper() {
    }

    public static boolean canShowNotifyPopUp() {
        // Returns true unconditionally, so this check never suppresses the popup.
        return true;
    }
}
