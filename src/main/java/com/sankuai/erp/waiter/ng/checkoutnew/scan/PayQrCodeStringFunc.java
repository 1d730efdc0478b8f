/*
 * A shared, stateless Func1 that turns each String into the result of CScanBActivity.encodeQrCode;
 * one INSTANCE is built when the class loads.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class PayQrCodeStringFunc implements Func1 {
    public static ChangeQuickRedirect redirector;
    public static final Func1 INSTANCE;

    static {
        // A supporting Robust redirector for the static initializer leaves INSTANCE null.
        if (PatchProxy.isSupport(new Object[0], null, redirector, true, "97532af430f1b0e7c403e9fc1073fde5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, redirector, true, "97532af430f1b0e7c403e9fc1073fde5", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new PayQrCodeStringFunc();
        }
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // Only String input is accepted; a null String passes the cast and reaches encodeQrCode as
        // null.
        return PatchProxy.isSupport(new Object[]{obj}, this, redirector, false, "6bc623e22d71f9e6c6361060409db6a4", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, redirector, false, "6bc623e22d71f9e6c6361060409db6a4", new Class[]{Object.class}, Object.class) : CScanBActivity.encodeQrCode((String) obj);
    }
}
