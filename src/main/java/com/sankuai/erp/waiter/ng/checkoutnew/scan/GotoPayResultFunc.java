/*
 * Captures a QrScanPlusActivity, an order id and a trade number, then maps each OnlinePayResp
 * through the activity's gotoPay lambda together with those two fixed values.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;

import rx.functions.Func1;

public final class GotoPayResultFunc implements Func1 {
    public static ChangeQuickRedirect redirector;
    private final QrScanPlusActivity activity;
    /**
     * orderId and tradeNo are fixed per instance, so each order and trade needs its own func.
     */
    private final long orderId;
    private final String tradeNo;

    public GotoPayResultFunc(QrScanPlusActivity qrScanPlusActivity, long j, String str) {
        this.activity = qrScanPlusActivity;
        this.orderId = j;
        this.tradeNo = str;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // An input that is not an OnlinePayResp throws ClassCastException before the activity is
        // reached.
        return PatchProxy.isSupport(new Object[]{obj}, this, redirector, false, "ddc57c9013ca17e048bffb2a0ce7be63", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, redirector, false, "ddc57c9013ca17e048bffb2a0ce7be63", new Class[]{Object.class}, Object.class) : this.activity._lambda$gotoPay$347$QrScanPlusActivity(this.orderId, this.tradeNo, (OnlinePayResp) obj);
    }
}
