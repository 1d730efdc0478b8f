/*
 * Maps each OrderTO to the result of the repository's resolvePayResultByOrder, passing along the
 * pay request, pre-pay request, timestamp and Throwable captured at construction, so an order
 * fetched later is combined with that earlier state.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.VipPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;

import rx.functions.Func1;

public final class  VipPayCompletionFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MemberPayRepository manager;
    private final VipPrePayReq prePayReq;
    private final VipPayReqV2 payReqV2;
    private final long timestamp;
    /**
     * Whatever Throwable was given to the constructor, including null, is handed on unchanged to
     * every call.
     */
    private final Throwable error;


    public VipPayCompletionFunc(MemberPayRepository manager, VipPayReqV2 payReqV2, VipPrePayReq prePayReq, long timestamp, Throwable error) {
        super();
        this.manager = manager;
        this.payReqV2 = payReqV2;
        this.prePayReq = prePayReq;
        this.timestamp = timestamp;
        this.error = error;
    }

    @Override
    public Object call(Object order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "39671aacb26d7f642cbe56aae6568c9b", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "39671aacb26d7f642cbe56aae6568c9b", new Class[]{Object.class}, Object.class);
        }
        // Arguments follow the constructor's order, with the order appended last; a value that is
        // not an OrderTO throws ClassCastException.
        return this.manager.resolvePayResultByOrder(this.payReqV2, this.prePayReq, this.timestamp, this.error, (OrderTO) order);
    }

}
