/*
 * Static helpers that answer channel questions from string literals fixed in the code, so their
 * results do not depend on device state or arguments. isNotPadVersion negates an
 * ObjectUtil.equalsSafe comparison of two package-name literals, and getChannelName returns a
 * constant name. The constructor holds only a PatchProxy guard, and neither helper needs an
 * instance.
 */
package com.sankuai.erp.waiter.ng.tech.net.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.ObjectUtil;

public class ChannelUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ChannelUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "265831f99d3065f3c4544cbecc9d8cb3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "265831f99d3065f3c4544cbecc9d8cb3", new Class[0], Void.TYPE);
        }
    }

    public static boolean isNotPadVersion() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dcdaf9a91498223b3fa0b9d03df0d334", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dcdaf9a91498223b3fa0b9d03df0d334", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Both operands are literals, so the outcome is the same on every call; it is true unless
        // equalsSafe treats the two strings as equal.
        return !ObjectUtil.equalsSafe("com.sankuai.erp.waiter.ng", (Object) "com.sankuai.erp.rms.waiter.pad");
    }

    public static String getChannelName() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cea948c2f7bafff5114d8efc6189c07a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cea948c2f7bafff5114d8efc6189c07a", new Class[0], String.class);
        }
        // Fixed literal; every call returns the same channel name.
        return "MEITUAN";
    }
}
