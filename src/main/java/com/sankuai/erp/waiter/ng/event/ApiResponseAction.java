/*
 * Shared RxJava 1 Action1 that passes each received value, cast to ApiResponse, to
 * GlobalEventHandler.handleUpgradeNotice. The static initializer builds the single INSTANCE and
 * call forwards the value, but each runs its own body only after PatchProxy reports that no patch
 * handles it.
 */
package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.network.ApiResponse;

public final class ApiResponseAction implements rx.functions.Action1 {
    // Robust hot-patch redirect; when a patch is installed, calls are dispatched to it instead
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when a patch handled the static initializer, since only the else branch creates the
     * instance.
     */
    public static final rx.functions.Action1 INSTANCE;

    static {
        rx.functions.Action1 instance = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "da3c42bcb5b4414903b772eb7824cfb9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "da3c42bcb5b4414903b772eb7824cfb9", new Class[0], Void.TYPE);
        } else {
            instance = new ApiResponseAction();
        }
        INSTANCE = instance;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "57f47825ffe72f61c372dbce43fb0b37", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "57f47825ffe72f61c372dbce43fb0b37", new Class[]{Object.class}, Void.TYPE);
            // The early return keeps the patch and handleUpgradeNotice from both acting on one
            // value.
            return;
        }
        // A value that is not an ApiResponse throws ClassCastException out of call, and null is
        // forwarded as is.
        GlobalEventHandler.handleUpgradeNotice((ApiResponse) obj);
    }
}
