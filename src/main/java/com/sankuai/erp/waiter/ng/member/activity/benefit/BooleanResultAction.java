/*
 * Binds a list and a boolean flag at construction. When the stream emits a Boolean, it calls
 * MemberBenefitViewModel.confirmPayment with the list, the flag and that emitted value.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class BooleanResultAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Held by reference, so later changes to the list are seen when call runs.
     */
    private final List items;
    private final boolean enabled;
    private final MemberBenefitViewModel viewModel;

    public BooleanResultAction(MemberBenefitViewModel memberBenefitViewModel, List list, boolean enabled) {
        this.viewModel = memberBenefitViewModel;
        this.items = list;
        this.enabled = enabled;
    }

    @Override // rx.functions.Action1
    public void call(Object result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, "62bc32198d4dfacc9e07017555c21506", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, "62bc32198d4dfacc9e07017555c21506", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The emitted object must be a Boolean or null; any other type makes the cast throw
            // ClassCastException.
            this.viewModel.confirmPayment(this.items, this.enabled, (Boolean) result);
        }
    }
}
