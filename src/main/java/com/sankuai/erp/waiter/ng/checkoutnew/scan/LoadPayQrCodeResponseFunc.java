/*
 * A stateless Func1 shared through INSTANCE that converts each network ApiResponse into the value
 * returned by CScanBActivity.extractQrContent, so a response stream can be mapped to its QR
 * content without creating a func per request.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.network.ApiResponse;

import rx.functions.Func1;

public final class LoadPayQrCodeResponseFunc implements Func1 {
    public static ChangeQuickRedirect redirector;
    public static final Func1 INSTANCE;

    static {
        // If a Robust redirector claims the static initializer, INSTANCE is left null.
        if (PatchProxy.isSupport(new Object[0], null, redirector, true, "0dc78ec9a8d1cf3cf6af8b5b01d4ccdb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, redirector, true, "0dc78ec9a8d1cf3cf6af8b5b01d4ccdb", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new LoadPayQrCodeResponseFunc();
        }
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // The input must be an ApiResponse or the cast throws before extractQrContent is called.
        return PatchProxy.isSupport(new Object[]{obj}, this, redirector, false, "35c77b705e3156549d5ed2504f64d432", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, redirector, false, "35c77b705e3156549d5ed2504f64d432", new Class[]{Object.class}, Object.class) : CScanBActivity.extractQrContent((ApiResponse) obj);
    }
}
