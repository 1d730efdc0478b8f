/*
 * Error counterpart of the bitmap action: each Throwable it receives goes to
 * CScanBActivity.onQrCodeError together with the CreateQrCodeReq and order id captured at
 * construction, so the handler gets the request and order that belong to the failed load.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.CreateQrCodeReq;

import rx.functions.Action1;

public final class LoadPayQrCodeErrorAction implements Action1 {
    public static ChangeQuickRedirect redirector;
    private final CScanBActivity activity;
    private final long orderId;
    private final CreateQrCodeReq request;

    public LoadPayQrCodeErrorAction(CScanBActivity cScanBActivity, CreateQrCodeReq createQrCodeReq, long j) {
        this.activity = cScanBActivity;
        this.request = createQrCodeReq;
        this.orderId = j;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // A supporting Robust redirector replaces the call and onQrCodeError is skipped.
        if (PatchProxy.isSupport(new Object[]{obj}, this, redirector, false, "386be756d48b80ab8667946695da0434", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, redirector, false, "386be756d48b80ab8667946695da0434", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Only a Throwable is accepted; any other object throws ClassCastException.
            this.activity.onQrCodeError(this.request, this.orderId, (Throwable) obj);
        }
    }
}
