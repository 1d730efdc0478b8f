/*
 * Reports whether the device's Android API level, read from Build.VERSION.SDK_INT, is at most
 * KitKat (19) or at least Oreo (26), Pie (28) or Android 10 (29). Each check first lets PatchProxy
 * supply the answer through accessDispatch, and compares the level only when no redirect applies.
 */
package com.sankuai.erp.waiter.common;

import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SdkVersionUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isKitKatOrBelow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "");
        }
        // The bound is inclusive: level 19 gives true and level 20 gives false.
        return Build.VERSION.SDK_INT <= 19;
    }

    public static boolean isOreoOrAbove() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "");
        }
        // The bound is inclusive: level 26 and above give true, so a level 27 device also passes.
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isPieOrAbove() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "");
        }
        return Build.VERSION.SDK_INT >= 28;
    }

    public static boolean isAndroid10OrAbove() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "");
        }
        return Build.VERSION.SDK_INT >= 29;
    }
}
