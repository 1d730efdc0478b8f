/*
 * An RxJava 1 error callback that keeps the card id it was built with and reports each Throwable
 * to BaseMemberBenefitViewModel.onCardSwitchError together with that id.
 * ViewModelCardIdIntegerAction is the matching success side.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ViewModelCardIdThrowableAction implements Action1 {
    public static ChangeQuickRedirect redirect;

    private final BaseMemberBenefitViewModel viewModel;

    /**
     * A primitive long, so it cannot be null and stays fixed for the life of this callback.
     */
    private final long cardId;

    public ViewModelCardIdThrowableAction(BaseMemberBenefitViewModel viewModel,
                                           long cardId) {
        this.viewModel = viewModel;
        this.cardId = cardId;
    }

    @java.lang.Override
    public void call(Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, redirect, false, "74b91abdb0e088a45008c00cfcdd562e", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, redirect, false, "74b91abdb0e088a45008c00cfcdd562e", new Class[]{Object.class}, void.class);

            return;
        }
        // A non-Throwable argument throws ClassCastException before the view model is called.
        viewModel.onCardSwitchError(cardId, (java.lang.Throwable) throwable);
    }
}
