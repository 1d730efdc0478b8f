/*
 * Reports whether the app counts as a debug build, with a PatchProxy hook that can supply the
 * answer instead.
 */
package com.sankuai.erp.waiter.init.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BuildTypeHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BuildTypeHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1020deab93787866b401dbc29aef1fba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1020deab93787866b401dbc29aef1fba", new Class[0], Void.TYPE);
        }
    }

    public static boolean isDebug() {
        // A patch reported by PatchProxy.isSupport returns its own Boolean, which is unboxed here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bb97f86029bd83fdb0b363532c8d15d8", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bb97f86029bd83fdb0b363532c8d15d8", new Class[0], Boolean.TYPE)).booleanValue();
        }

        // the build type is inlined at compile time
        return "debug".equals("release");
    }

}
