/*
 * Success callback for loading a payment QR code: it keeps the CreateQrCodeReq and order id given
 * at construction and passes them, with each Bitmap the stream emits, to
 * CScanBActivity.onQrCodeLoaded.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.CreateQrCodeReq;

import rx.functions.Action1;

public final class LoadPayQrCodeBitmapAction implements Action1 {
    public static ChangeQuickRedirect redirector;
    private final CScanBActivity activity;
    private final long orderId;
    private final CreateQrCodeReq request;

    /**
     * Arguments arrive as activity, request, order id; the stored values are passed on unchanged
     * on every call.
     */
    public LoadPayQrCodeBitmapAction(CScanBActivity cScanBActivity, CreateQrCodeReq createQrCodeReq, long j) {
        this.activity = cScanBActivity;
        this.request = createQrCodeReq;
        this.orderId = j;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, redirector, false, "1d1cc59c13882ac585fff990d5745fc5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, redirector, false, "1d1cc59c13882ac585fff990d5745fc5", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Items must be Bitmaps; anything else throws ClassCastException within call.
            this.activity.onQrCodeLoaded(this.request, this.orderId, (Bitmap) obj);
        }
    }
}
