/*
 * Keeps an Order from construction and, when a QueryUserCouponResp is emitted, gives both to
 * MemberBenefitViewModel.mergeCoupons. The coupon response is thus matched to the order that was
 * supplied when the action was created.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.QueryUserCouponResp;
import com.sankuai.sjst.rms.ls.order.bo.Order;

public final class OrderCouponResultAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stored by reference, so mergeCoupons sees the Order as it is at call time, including any
     * changes made after construction.
     */
    private final Order order;
    private final MemberBenefitViewModel viewModel;

    public OrderCouponResultAction(MemberBenefitViewModel memberBenefitViewModel, Order order) {
        this.viewModel = memberBenefitViewModel;
        this.order = order;
    }

    @Override // rx.functions.Action1
    public void call(Object queryUserCouponResp) {
        if (PatchProxy.isSupport(new Object[]{queryUserCouponResp}, this, patchRedirect, false, "c21b068c3b86418e120d135e94a5d2b1", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{queryUserCouponResp}, this, patchRedirect, false, "c21b068c3b86418e120d135e94a5d2b1", new Class[]{Object.class}, Void.TYPE);
        } else {
            this.viewModel.mergeCoupons(this.order, (QueryUserCouponResp) queryUserCouponResp);
        }
    }
}
