/*
 * A shared, stateless Observable.Transformer, meant for compose, that rewrites an upstream
 * Observable by handing it to CScanBActivity.timeoutOrderQrCode; a single INSTANCE is created when
 * the class loads and reused everywhere.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadPayQrCodeFunc implements rx.Observable.Transformer {
    public static ChangeQuickRedirect redirector;
    public static final rx.Observable.Transformer INSTANCE;

    static {
        // When a Robust redirector handles the static initializer, INSTANCE ends up null rather
        // than a new transformer.
        if (PatchProxy.isSupport(new Object[0], null, redirector, true, "182d19a483b5cf5c8782fcc7154ef477", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, redirector, true, "182d19a483b5cf5c8782fcc7154ef477", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new LoadPayQrCodeFunc();
        }
    }

    /**
     * Whatever timeoutOrderQrCode returns is passed back unchanged as the transformed stream.
     */
    @Override // rx.Observable.Transformer
    public Object call(Object obj) {
        // The input must be an rx.Observable, or the cast throws.
        return PatchProxy.isSupport(new Object[]{obj}, this, redirector, false, "eeb633b19abd9c5809cd7e90187d11d9", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, redirector, false, "eeb633b19abd9c5809cd7e90187d11d9", new Class[]{Object.class}, Object.class) : CScanBActivity.timeoutOrderQrCode((rx.Observable) obj);
    }
}
