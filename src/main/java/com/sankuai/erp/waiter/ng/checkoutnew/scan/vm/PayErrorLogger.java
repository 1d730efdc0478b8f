/*
 * Stateless Rx callback that passes each received item, as a Throwable, to the static
 * ScanPayViewModel.onScanPayError. One shared instance is built in the static initializer and
 * exposed as INSTANCE, so callers can reuse it.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Description：在线支付异常处理<br>
 */
public final class PayErrorLogger implements Action1<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final, so the static block must assign it on both branches, and it cannot be replaced
     * afterwards.
     */
    public static final Action1<Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5a3d0afff267b08d8ae5a81481d2f48c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5a3d0afff267b08d8ae5a81481d2f48c", new Class[0], Void.TYPE);
            // patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            // The normal path creates the single shared instance when the class is initialized.
            INSTANCE = new PayErrorLogger();
        }
    }

    @Override
    public void call(Object ignored) {
        if (PatchProxy.isSupport(new Object[]{ignored}, this, changeQuickRedirect, false, "5e0fddd1f1c55e2db66484e490290b97", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ignored}, this, changeQuickRedirect, false, "5e0fddd1f1c55e2db66484e490290b97", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The item is cast to Throwable, so a value of another type throws ClassCastException.
        // onScanPayError is static, so no view model instance is involved.
        ScanPayViewModel.onScanPayError((Throwable) ignored);
    }
}
