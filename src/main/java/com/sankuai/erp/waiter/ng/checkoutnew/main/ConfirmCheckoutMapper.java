/*
 * A stateless RxJava 1 mapping function that turns an ApiResponse into the value returned by
 * CheckoutActivity.extractConfirmResult. It holds no fields, so a single shared INSTANCE is
 * created during class initialisation and reused by every caller.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.network.ApiResponse;

public final class ConfirmCheckoutMapper implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and assigned only in the static block, so its value cannot change after the class has
     * loaded.
     */
    public static final rx.functions.Func1 INSTANCE;

    static {
        // Robust hot-patch dispatch; the instance stays unset when patched
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b78a899c379d6561ba4e91f9c4e48472", 4611686018427387904L,
                new Class[0], void.class)) {
            // The static block has no instance yet, so dispatch passes null as the target and true
            // as the static flag.
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b78a899c379d6561ba4e91f9c4e48472", new Class[0],
                    void.class);
            INSTANCE = null;
        } else {
            INSTANCE = new ConfirmCheckoutMapper();
        }
    }

    @Override
    public Object call(final Object response) {
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "d4043d2a19306a0eb935e5a228dfbf23",
                4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false,
                    "d4043d2a19306a0eb935e5a228dfbf23", new Class[]{Object.class}, Object.class);
        }
        // Casts to ApiResponse, so a value of another type fails here; the extraction itself
        // happens in CheckoutActivity.
        return CheckoutActivity.extractConfirmResult((ApiResponse) response);
    }
}
