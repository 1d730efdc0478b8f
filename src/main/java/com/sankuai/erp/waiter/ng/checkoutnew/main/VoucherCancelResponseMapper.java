/*
 * Stateless RxJava 1 Func1 that maps an ApiResponse to the result of
 * CheckoutActivity.extractVoucherCancelResult. A single INSTANCE is created when the class is
 * initialized.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.network.ApiResponse;

public final class VoucherCancelResponseMapper implements rx.functions.Func1 {
    public static ChangeQuickRedirect patchRedirect;
    public static final rx.functions.Func1 INSTANCE;

    static {
        // Runs once at class initialization. Both branches assign INSTANCE because a static final
        // field needs exactly one assignment, and the patch branch sets it to null.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "510141f747c70565d4524e14b285cd80", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "510141f747c70565d4524e14b285cd80", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new VoucherCancelResponseMapper();
        }
    }

    @Override
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "f45bd5840dfe5a6a0137c38e7804f137", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "f45bd5840dfe5a6a0137c38e7804f137", new Class[]{Object.class}, Object.class);
        }
        // Returns whatever the extractor yields as Object; a non-ApiResponse input throws
        // ClassCastException first.
        return CheckoutActivity.extractVoucherCancelResult((ApiResponse) obj);
    }
}
