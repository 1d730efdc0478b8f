/*
 * Rx Action1 built like GotoPayParamAction, except that it calls
 * _lambda$gotoPay$343$QrScanPlusActivity with the stored order id and the value cast to
 * OnlinePaySdkParam.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;

import rx.functions.Action1;

/**
 * Hands the payment param of the gotoPay flow back to the activity.
 */
public final class GotoPayResultAction implements Action1{   public static ChangeQuickRedirect changeQuickRedirect;

    private final QrScanPlusActivity activity;

    /**
     * The order id comes from the constructor and never changes, so repeated calls all refer to
     * the same order.
     */
    private final long orderId;

    public GotoPayResultAction(QrScanPlusActivity activity, long orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void call(Object o) {
        // accessDispatch replaces the whole body whenever isSupport returns true for this
        // signature.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "cbb485a0137454e440fe7e1e5dc4dd98", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "cbb485a0137454e440fe7e1e5dc4dd98", new Class[]{Object.class}, Void.TYPE);
        } else {
            this.activity._lambda$gotoPay$343$QrScanPlusActivity(this.orderId, (OnlinePaySdkParam) o);
        }
    }
}
