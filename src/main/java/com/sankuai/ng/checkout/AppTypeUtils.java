/*
 * Classifies the running app by AppInfo.packageName into an integer type: 3 for the POS package, 2
 * for the pad package and 1 for anything else. isPosType tests a code of that kind.
 */
package com.sankuai.ng.checkout;

import android.text.TextUtils;

import com.sankuai.ng.common.info.AppInfo;

public final class AppTypeUtils {

    /**
     * 是否是POS版本的
     */
    public static boolean isPosType(int appType) {
        // Only 3 counts as POS; pad (2) and the default (1) both give false.
        switch (appType) {
            case 3:
                return true;
            default:
                return false;
        }
    }

    /**
     * 3 表示 POS，2 表示 Pad，其余为 1
     */
    public static int getAppType() {
        // If packageName matches neither known package, including when it is null, the type falls
        // back to 1.
        if (isPosApp()) {
            return 3;
        } else if (isPadApp()) {
            return 2;
        }
        return 1;
    }

    private static boolean isWaiterApp() {
        return TextUtils.equals(AppInfo.packageName, "com.sankuai.erp.ng.waiter");
    }


    private static boolean isPosApp() {
        return TextUtils.equals(AppInfo.packageName, "com.sankuai.erp.ng.waiter.pos");
    }

    private static boolean isPadApp() {
        return TextUtils.equals(AppInfo.packageName, "com.sankuai.erp.rms.waiter.pad");
    }
}
