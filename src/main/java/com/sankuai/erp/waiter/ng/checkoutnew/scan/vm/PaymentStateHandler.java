/*
 * Stateless Rx callback that casts each item to Boolean and passes it to the static
 * ScanPayViewModel.ignoreResultAlt. Its one shared instance is made in the static initializer and
 * exposed as INSTANCE.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Description：支付状态处理<br>
 */
public final class PaymentStateHandler implements Action1<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final, so the static block assigns it on both branches, and it stays fixed for the life of
     * the class.
     */
    public static final Action1<Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "45c9f828244855c678da2a8c941501ea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "45c9f828244855c678da2a8c941501ea", new Class[0], Void.TYPE);
            // patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            // The unpatched path creates the single shared instance during class initialization.
            INSTANCE = new PaymentStateHandler();
        }
    }

    @Override
    public void call(Object ignored) {
        if (PatchProxy.isSupport(new Object[]{ignored}, this, changeQuickRedirect, false, "81b1161225b173070506c380d4328964", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ignored}, this, changeQuickRedirect, false, "81b1161225b173070506c380d4328964", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The item must be a Boolean or null, or the cast throws ClassCastException. It goes to
        // ignoreResultAlt with no further check.
        ScanPayViewModel.ignoreResultAlt((Boolean) ignored);
    }
}
