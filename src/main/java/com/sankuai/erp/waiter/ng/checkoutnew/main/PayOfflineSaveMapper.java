/*
 * A stateless RxJava 1 mapping function that converts an ApiResponse into whatever
 * CheckoutActivity.extractAccountingPayResp returns. It keeps no per-call state, so one INSTANCE
 * is built in the static block and shared. A Robust patch can replace either the static
 * initialiser or call.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.network.ApiResponse;

public final class PayOfflineSaveMapper implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and set only during class initialisation, so every user of the mapper reads the same
     * reference.
     */
    public static final rx.functions.Func1 INSTANCE;

    static {
        // Robust hot-patch dispatch; the instance stays unset when patched
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5aedf2997150cce3ace3cbfc29431f41", 4611686018427387904L,
                new Class[0], void.class)) {
            // Static dispatch uses a null target and the static flag because it runs before any
            // instance exists.
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5aedf2997150cce3ace3cbfc29431f41", new Class[0],
                    void.class);
            INSTANCE = null;
        } else {
            INSTANCE = new PayOfflineSaveMapper();
        }
    }

    @Override
    public Object call(final Object response) {
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "5ac784ac4d913661f1fb00a9ca08279a",
                4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false,
                    "5ac784ac4d913661f1fb00a9ca08279a", new Class[]{Object.class}, Object.class);
        }
        // A non-ApiResponse input throws ClassCastException; null reaches extractAccountingPayResp
        // unchanged.
        return CheckoutActivity.extractAccountingPayResp((ApiResponse) response);
    }
}
