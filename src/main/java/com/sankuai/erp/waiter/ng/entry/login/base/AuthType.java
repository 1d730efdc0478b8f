/*
 * Bit-flag constants for verification types plus a test for whether one flag is set in a combined
 * mask; Def is a source-retention marker for int parameters that take these flags. Each method
 * first asks PatchProxy whether changeQuickRedirect handles the call, and if so forwards it
 * through accessDispatch instead of running its own body.
 */
package com.sankuai.erp.waiter.ng.entry.login.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 验证类型。
 */
public final class AuthType {

    public static ChangeQuickRedirect changeQuickRedirect;

    public AuthType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dff6b84be8f48e73ef04fee46acfde03", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dff6b84be8f48e73ef04fee46acfde03", new Class[0], Void.TYPE);
            return;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Def {
    }

    public static final int FLAG_BIT2 = 1 << 1;
    public static final int FLAG_BIT4 = 1 << 2;

    public static boolean hasFlag(@Def int flags, @Def int flag) {
        if (PatchProxy.isSupport(new Object[]{new Integer(flags), new Integer(flag)}, null, changeQuickRedirect, true, "e95e3e65d4480cc531da7796f834a650", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(flags), new Integer(flag)}, null, changeQuickRedirect, true, "e95e3e65d4480cc531da7796f834a650", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Example: hasFlag(6, FLAG_BIT2) computes 6 & 2 = 2, so true; hasFlag(4, FLAG_BIT2)
        // computes 4 & 2 = 0, so false.
        return (flags & flag) != 0;
    }
}
