/*
 * Classifies the build from the integer AppConstants.schemaVersion: 1 means flavor one, 2 means
 * flavor two, and any other value means the standard flavor. Each method first asks PatchProxy
 * whether a patch takes the call and runs its own body only otherwise. The derived checks call the
 * base checks, so a patched isFlavorOne also changes isStandardFlavor and isNotFlavorOne.
 */
package com.sankuai.erp.waiter.common.flavor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.AppConstants;

/**
 * 版本校验类。
 */
public class FlavorChecker {
    // 热修复补丁入口，非空时方法调用会被转发给补丁
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @return 是否既不是版本一也不是版本二（公版）
     */
    public static boolean isStandardFlavor() {
        // When isSupport returns true, the patch result is returned and the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ceda257e2367db169a9aba40426c0183", 4611686018427387904L))
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ceda257e2367db169a9aba40426c0183");
        // For schemaVersion 3 both checks are false, so this returns true; for 1 or 2 it returns
        // false.
        return !isFlavorOne() && !isFlavorTwo();
    }

    /**
     * @return 是否是版本一
     */
    public static boolean isFlavorOne() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "edd23d9a979a960b0d9d4bb79cd30eaa", 4611686018427387904L))
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "edd23d9a979a960b0d9d4bb79cd30eaa");
        // intValue makes the comparison by value rather than by reference; a null schemaVersion
        // throws NullPointerException here.
        return 1 == AppConstants.schemaVersion.intValue();
    }

    /**
     * @return 是否是版本二
     */
    public static boolean isFlavorTwo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "892380d2f942beafe48e2ca161cfdf3a", 4611686018427387904L))
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "892380d2f942beafe48e2ca161cfdf3a");
        return 2 == AppConstants.schemaVersion.intValue();
    }

    /**
     * True for flavor two and for the standard flavor, e.g. schemaVersion 0 or 2.
     */
    public static boolean isNotFlavorOne() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f0e5450402bf230b13cf54352a94e071", 4611686018427387904L))
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f0e5450402bf230b13cf54352a94e071");
        return !isFlavorOne();
    }

}
