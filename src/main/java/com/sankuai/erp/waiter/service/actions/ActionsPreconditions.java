/*
 * Offers a fail-fast null check. Each method first asks PatchProxy whether a patch is installed in
 * changeQuickRedirect. If one is, the call is handed to it and the method's own body is skipped.
 */
package com.sankuai.erp.waiter.service.actions;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ActionsPreconditions {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ActionsPreconditions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    public static void requireNonNull(Object obj, String name, String message) {
        if (PatchProxy.isSupport(new Object[]{obj, name, message}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{Object.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj, name, message}, null, changeQuickRedirect, true, "", new Class[]{Object.class, String.class, String.class}, Void.TYPE);
        } else if (obj == null) {
            // The name and message are only concatenated, so a null name or message prints as the
            // text null.
            throw new RuntimeException("Object [" + name + "] can't be null " + message);
        }
    }
}
