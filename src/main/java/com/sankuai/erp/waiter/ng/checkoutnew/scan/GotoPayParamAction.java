/*
 * Rx Action1 that casts each emitted value to OnlinePaySdkParam and hands it, with the order id
 * captured at construction, to _lambda$gotoPay$349$QrScanPlusActivity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;

import rx.functions.Action1;

/**
 * Hands the payment param of the gotoPay flow back to the activity.
 */
public final class GotoPayParamAction implements Action1{   public static ChangeQuickRedirect changeQuickRedirect;

    private final QrScanPlusActivity activity;

    private final long orderId;

    public GotoPayParamAction(QrScanPlusActivity activity, long orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void call(Object o) {
        // A positive PatchProxy.isSupport check sends the call to accessDispatch, so the activity
        // method runs only in the else branch.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "1d63b133309fe05b4835887517beafe4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "1d63b133309fe05b4835887517beafe4", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A value that is not an OnlinePaySdkParam throws ClassCastException here.
            this.activity._lambda$gotoPay$349$QrScanPlusActivity(this.orderId, (OnlinePaySdkParam) o);
        }
    }
}
