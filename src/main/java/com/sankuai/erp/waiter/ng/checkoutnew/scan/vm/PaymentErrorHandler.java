/*
 * Stateless Rx callback that forwards each received item, as a Throwable, to the static
 * ScanPayViewModel.onQueryError. A single shared instance is created while the class initializes
 * and is published through INSTANCE for reuse.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Description：支付异常处理<br>
 */
public final class PaymentErrorHandler implements Action1<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final, so both branches of the static block assign it exactly once, and later code cannot
     * swap it.
     */
    public static final Action1<Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "f2ce9936b601982af24eec4799070b1f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f2ce9936b601982af24eec4799070b1f", new Class[0], Void.TYPE);
            // patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            // On the unpatched path, this is the only instance the class ever creates itself.
            INSTANCE = new PaymentErrorHandler();
        }
    }

    @Override
    public void call(Object ignored) {
        if (PatchProxy.isSupport(new Object[]{ignored}, this, changeQuickRedirect, false, "371450e834a29ca9fb0f684c7f082b74", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ignored}, this, changeQuickRedirect, false, "371450e834a29ca9fb0f684c7f082b74", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The item is cast to Throwable; a non-Throwable throws ClassCastException, and null
        // passes through to onQueryError.
        ScanPayViewModel.onQueryError((Throwable) ignored);
    }
}
