/*
 * Stateless RxJava 1 Func1 that turns an ApiResponse into whatever
 * CheckoutActivity.extractOfflineCancelResp returns. A single shared INSTANCE is built in the
 * static initializer.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.network.ApiResponse;

public final class OfflineCancelResponseMapper implements rx.functions.Func1 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Static final and assigned in both branches below, because Java requires exactly one
     * assignment; it is null when the patch branch runs.
     */
    public static final rx.functions.Func1 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "9d36ea680146302ce37c9188f347b30d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "9d36ea680146302ce37c9188f347b30d", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new OfflineCancelResponseMapper();
        }
    }

    @Override
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "b603794686618b157bcbd60d0053e393", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "b603794686618b157bcbd60d0053e393", new Class[]{Object.class}, Object.class);
        }
        // Input other than an ApiResponse or null fails the cast before the extractor runs.
        return CheckoutActivity.extractOfflineCancelResp((ApiResponse) obj);
    }
}
