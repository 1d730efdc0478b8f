/*
 * Carries a boolean and a list into the error path of a pay query: on failure it calls
 * MemberBenefitViewModel.onPayQueryError with the flag, the list and the Throwable.
 * PayQueryResultAction holds the same pair for the success path.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PayQueryErrorAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final boolean enabled;
    private final List items;
    private final MemberBenefitViewModel viewModel;

    /**
     * The constructor takes the flag and then the list, the same order in which onPayQueryError
     * receives them; BooleanResultAction takes the list first instead.
     */
    public PayQueryErrorAction(MemberBenefitViewModel memberBenefitViewModel, boolean enabled, List list) {
        this.viewModel = memberBenefitViewModel;
        this.enabled = enabled;
        this.items = list;
    }

    @Override // rx.functions.Action1
    public void call(Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "785c57c8eef9048334a4e25b49897913", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "785c57c8eef9048334a4e25b49897913", new Class[]{Object.class}, Void.TYPE);
        } else {
            this.viewModel.onPayQueryError(this.enabled, this.items, (Throwable) throwable);
        }
    }
}
