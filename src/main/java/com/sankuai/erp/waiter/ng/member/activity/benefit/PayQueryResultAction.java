/*
 * Carries a boolean and a list into the success path of a pay query, passing them with the emitted
 * PayQueryResp to MemberBenefitViewModel.onPayQueryResult.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

import java.util.List;

public final class PayQueryResultAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final boolean enabled;
    /**
     * Kept by reference, so edits to the list made between construction and emission are visible
     * to onPayQueryResult.
     */
    private final List items;
    private final MemberBenefitViewModel viewModel;

    public PayQueryResultAction(MemberBenefitViewModel memberBenefitViewModel, boolean enabled, List list) {
        this.viewModel = memberBenefitViewModel;
        this.enabled = enabled;
        this.items = list;
    }

    @Override // rx.functions.Action1
    public void call(Object payQueryResp) {
        if (PatchProxy.isSupport(new Object[]{payQueryResp}, this, patchRedirect, false, "2beff4c27907d59ed85f2d86c927b76b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payQueryResp}, this, patchRedirect, false, "2beff4c27907d59ed85f2d86c927b76b", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A value that is not a PayQueryResp fails the cast with ClassCastException. An
            // installed Robust redirect bypasses this line entirely.
            this.viewModel.onPayQueryResult(this.enabled, this.items, (PayQueryResp) payQueryResp);
        }
    }
}
