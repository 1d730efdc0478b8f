/*
 * RxJava 1 Func1 that maps a RestThriftResponse to whatever the static
 * _lambda$refreshOrder$290$CheckoutActivity returns. The mapper holds no fields and calls a static
 * method, so it needs no activity, and one shared INSTANCE is built in the static initializer.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import rx.functions.Func1;

public  final class RefreshOrderMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built once when the class initializes; with no per-instance state, one object can serve
     * every stream that uses it.
     */
    public static final Func1 INSTANCE;

    static {
        // Robust hotfix dispatch; the instance stays null when patched
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b2f4827e254a9e4f3b9c12df84e26ae7", 4611686018427387904L,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b2f4827e254a9e4f3b9c12df84e26ae7", new Class[0],
                    void.class);
            INSTANCE = null;
        } else {
            INSTANCE = new RefreshOrderMapper();
        }
    }

    @Override
    public Object call(final Object msg) {
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "54280fcc398f97faeb499158572dae9b",
                4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            // Unlike the void callbacks, this returns the patch's result, which then becomes the
            // mapped value.
            return PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false,
                    "54280fcc398f97faeb499158572dae9b", new Class[]{Object.class}, Object.class);
        }
        // The input must be a RestThriftResponse, otherwise ClassCastException is thrown; the
        // static call needs no instance state.
        return CheckoutActivity._lambda$refreshOrder$290$CheckoutActivity((RestThriftResponse) msg);
    }
}
