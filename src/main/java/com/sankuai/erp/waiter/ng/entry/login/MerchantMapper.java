/*
 * Implements an RxJava Func1 that converts one PoiListTo.Merchant into the result of
 * BaseLoginViewModel.toPoiEntity. It holds no state, so the INSTANCE created at class
 * initialization can be shared.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.PoiListTo;

import rx.functions.Func1;

public final class MerchantMapper implements Func1 {
    public static ChangeQuickRedirect patchRedirect;
    public static final Func1 INSTANCE;

    static {
        // Runs once per class load and fixes the final INSTANCE on whichever branch executes.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "0cdf48b4963ec942695ac4dcbab391f5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "0cdf48b4963ec942695ac4dcbab391f5", new Class[0], Void.TYPE);
            // Left unset when a patch takes over the initializer
            INSTANCE = null;
        } else {
            INSTANCE = new MerchantMapper();
        }
    }

    public MerchantMapper() {
    }

    @Override
    public Object call(Object obj) {
        // A patch reported by PatchProxy.isSupport supplies the mapped value itself, bypassing
        // toPoiEntity.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "106af94a3be2e5f1ef5d9205bf72a431", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "106af94a3be2e5f1ef5d9205bf72a431", new Class[]{Object.class}, Object.class);
        }
        // The element must be a PoiListTo.Merchant or null, otherwise the cast throws
        // ClassCastException.
        return BaseLoginViewModel.toPoiEntity((PoiListTo.Merchant) obj);
    }
}
