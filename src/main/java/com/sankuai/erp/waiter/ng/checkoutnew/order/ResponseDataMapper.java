/*
 * Wraps CheckoutOrderService.extractData as an Rx Func1 so checkout can pass it to map, with one
 * shared instance built in the static initializer and kept in INSTANCE.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.network.ApiResponse;

import rx.functions.Func1;

public final class ResponseDataMapper implements Func1<ApiResponse<Integer>, Integer> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Typed as Func1 so callers see only the function shape; it is null when the static block
     * takes its dispatch branch.
     */
    public static final Func1<ApiResponse<Integer>, Integer> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "c39013376d4d9924a09cc709dd65bb48", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "c39013376d4d9924a09cc709dd65bb48", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new ResponseDataMapper();
        }
    }

    @Override
    public Integer call(ApiResponse<Integer> response) {
        // The patch lookup uses Object for both argument and result, which matches the erased
        // signature of Func1.call.
        if (PatchProxy.isSupport(new Object[]{response}, this, quickRedirect, false, "3404ea7f479b732ff96763a54097f6ff", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{response}, this, quickRedirect, false, "3404ea7f479b732ff96763a54097f6ff", new Class[]{Object.class}, Object.class);
        }
        return CheckoutOrderService.extractData(response);
    }
}
