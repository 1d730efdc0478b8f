/*
 * Maps each incoming Throwable to the result of the repository's recoverPrePayError, called with
 * the pre-pay request, timestamp and pay request fixed at construction.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.VipPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;

import rx.functions.Func1;

public final class VipPayFailureFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MemberPayRepository manager;
    private final VipPayReqV2 payReq;
    private final VipPrePayReq prePayReq;
    private final long timestamp;

    /**
     * The constructor takes the pay request last, the same place it holds among the captured
     * arguments passed to recoverPrePayError.
     */
    public VipPayFailureFunc(MemberPayRepository manager, VipPrePayReq prePayReq, long timestamp, VipPayReqV2 payReq) {
        super();
        this.manager = manager;
        this.prePayReq = prePayReq;
        this.timestamp = timestamp;
        this.payReq = payReq;
    }

    @Override
    public Object call(Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "27d39c6ad4cedf636c8a1671be4bdfb3", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "27d39c6ad4cedf636c8a1671be4bdfb3", new Class[]{Object.class}, Object.class);
        }
        // Input that is not a Throwable fails the cast with ClassCastException, while a null input
        // reaches the repository as null.
        return this.manager.recoverPrePayError(this.prePayReq, this.timestamp, this.payReq, (Throwable) throwable);
    }

}
