/*
 * The success side of a card switch. It binds the view model, a card id and a SimpleCardDTO at
 * construction, then calls onCardSwitchSuccess with all three plus each emitted Integer.
 * ViewModelCardIdThrowableAction reports errors for a card id in the same way.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;

import rx.functions.Action1;

public final class ViewModelCardIdIntegerAction implements Action1 {
    public static ChangeQuickRedirect redirect;

    private final BaseMemberBenefitViewModel viewModel;

    /**
     * Stored separately from card and passed alongside it, and nothing here checks that the two
     * agree.
     */
    private final long cardId;

    private final SimpleCardDTO card;

    public ViewModelCardIdIntegerAction(BaseMemberBenefitViewModel viewModel, long cardId,
                                         SimpleCardDTO card) {
        this.viewModel = viewModel;
        this.cardId = cardId;
        this.card = card;
    }

    @java.lang.Override
    public void call(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, redirect, false, "35c5762effd2a30c57bcca525c4a3504", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, redirect, false, "35c5762effd2a30c57bcca525c4a3504", new Class[]{Object.class}, void.class);

            return;
        }
        // The arguments go in the order cardId, card, value, and a null value reaches the view
        // model as a null Integer.
        viewModel.onCardSwitchSuccess(cardId, card, (java.lang.Integer) value);
    }
}
