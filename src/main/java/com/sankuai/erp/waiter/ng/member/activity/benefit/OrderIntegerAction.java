/*
 * Adapts MemberBenefitViewModel.onCheckoutSuccess to RxJava's Action1, so each instance carries
 * its own Order while sharing the view model it was given.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;

/**
 * Pairs the Order stored at construction with the emitted Integer and passes both to
 * onCheckoutSuccess. The Order is held by reference.
 */
public final class OrderIntegerAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final Order order;
    private final MemberBenefitViewModel viewModel;

    public OrderIntegerAction(MemberBenefitViewModel memberBenefitViewModel, Order order) {
        this.viewModel = memberBenefitViewModel;
        this.order = order;
    }

    @Override // rx.functions.Action1
    public void call(Object result) {
        // When a Robust redirect is installed, the Integer goes to accessDispatch instead of
        // onCheckoutSuccess.
        if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, "4878c195f71991dd520673edd9356b93", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, "4878c195f71991dd520673edd9356b93", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A value that is not an Integer fails the cast with ClassCastException, while null
            // passes through to onCheckoutSuccess.
            this.viewModel.onCheckoutSuccess(this.order, (Integer) result);
        }
    }
}
