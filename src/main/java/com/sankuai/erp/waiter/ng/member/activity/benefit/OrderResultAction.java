/*
 * Adapts MemberBenefitViewModel.processOrder to an RxJava Action1, casting each emitted value to
 * OrderTO before handing it over. It captures nothing but the view model.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

public final class OrderResultAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final MemberBenefitViewModel viewModel;

    public OrderResultAction(MemberBenefitViewModel memberBenefitViewModel) {
        this.viewModel = memberBenefitViewModel;
    }

    @Override // rx.functions.Action1
    public void call(Object orderTO) {
        // A Robust redirect receives the raw emitted object instead.
        if (PatchProxy.isSupport(new Object[]{orderTO}, this, patchRedirect, false, "81960f642b984f91a13d0b9ae62ff1f6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderTO}, this, patchRedirect, false, "81960f642b984f91a13d0b9ae62ff1f6", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Any emission that is not an OrderTO throws ClassCastException here, while null
            // reaches processOrder as is.
            this.viewModel.processOrder((OrderTO) orderTO);
        }
    }
}
