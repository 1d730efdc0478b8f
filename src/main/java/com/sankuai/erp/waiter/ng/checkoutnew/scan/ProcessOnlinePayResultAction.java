/*
 * Rx Action1 that casts each value to OnlinePayResp and passes it, with the order id stored at
 * construction, to _lambda$processOnlinePay$353$QrScanPlusActivity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;

import rx.functions.Action1;

/**
 * Hands the online payment response back to the activity.
 */
public final class ProcessOnlinePayResultAction implements Action1{   public static ChangeQuickRedirect changeQuickRedirect;

    private final QrScanPlusActivity activity;
    /**
     * Captured once in the constructor, so every response handled by this instance is tied to the
     * same order.
     */
    private final long orderId;

    public ProcessOnlinePayResultAction(QrScanPlusActivity activity, long orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void call(Object o) {
        // When isSupport is true, accessDispatch handles the value and the activity is not called.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "884f757b469d91fdb665abf8c0fd2348", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "884f757b469d91fdb665abf8c0fd2348", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A value that is not an OnlinePayResp throws ClassCastException before the activity
            // is reached.
            this.activity._lambda$processOnlinePay$353$QrScanPlusActivity(this.orderId, (OnlinePayResp) o);
        }
    }
}
