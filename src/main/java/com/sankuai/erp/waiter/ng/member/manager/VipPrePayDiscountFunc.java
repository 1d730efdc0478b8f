/*
 * Maps each Integer value to the result of the repository's applyDiscountResult, called with the
 * pre-pay request, discount request and timestamp captured at construction, followed by that
 * value.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.VipDiscountReq;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;

import rx.functions.Func1;

public final class VipPrePayDiscountFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every call goes to this one repository instance.
     */
    private final MemberPayRepository manager;
    private final VipDiscountReq discountReq;
    private final VipPrePayReq prePayReq;
    private final long timestamp;


    /**
     * The timestamp is the constructor's argument and is reused unchanged on every call.
     */
    public VipPrePayDiscountFunc(MemberPayRepository manager, VipPrePayReq prePayReq, VipDiscountReq discountReq, long timestamp) {
        super();
        this.manager = manager;
        this.prePayReq = prePayReq;
        this.discountReq = discountReq;
        this.timestamp = timestamp;
    }

    @Override
    public Object call(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "1f9fdaa3621428f3505e446453a1d0e9", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "1f9fdaa3621428f3505e446453a1d0e9", new Class[]{Object.class}, Object.class);
        }
        // A null value reaches applyDiscountResult as null, while a non-Integer value throws
        // ClassCastException.
        return this.manager.applyDiscountResult(this.prePayReq, this.discountReq, this.timestamp, (Integer) value);
    }
}
