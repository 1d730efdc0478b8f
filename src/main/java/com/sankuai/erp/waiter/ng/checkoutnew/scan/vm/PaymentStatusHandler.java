/*
 * Stateless Rx callback that casts each item to Boolean and hands it to the static
 * ScanPayViewModel.ignoreResult. It has the same shape as PaymentStateHandler but targets
 * ignoreResult instead of ignoreResultAlt.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Description：支付状态处理<br>
 */
public final class PaymentStatusHandler implements Action1<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final, so it is assigned once on whichever branch of the static block runs, and it cannot be
     * changed later.
     */
    public static final Action1<Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "16260ea646c83dcc3c1d229419d96cb5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "16260ea646c83dcc3c1d229419d96cb5", new Class[0], Void.TYPE);
            // patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            // The normal path builds the one shared instance while the class initializes.
            INSTANCE = new PaymentStatusHandler();
        }
    }

    @Override
    public void call(Object ignored) {
        if (PatchProxy.isSupport(new Object[]{ignored}, this, changeQuickRedirect, false, "65d74b6238a92420f3f89e636b800ac7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ignored}, this, changeQuickRedirect, false, "65d74b6238a92420f3f89e636b800ac7", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A non-Boolean item throws ClassCastException here. A Boolean or null goes to
        // ignoreResult unchanged.
        ScanPayViewModel.ignoreResult((Boolean) ignored);
    }
}
