/*
 * Adapts an RxJava 2 Consumer to MemberBenefitActivity, handing each CardAction it accepts to the
 * activity after a PatchProxy check that may handle the call instead.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.CardAction;

import io.reactivex.functions.Consumer;

public final class MemberBenefitActivityEventConsumer implements Consumer {
    public static ChangeQuickRedirect redirect;

    private final MemberBenefitActivity activity;

    public MemberBenefitActivityEventConsumer(MemberBenefitActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public void accept(Object action) throws Exception {
        if (PatchProxy.isSupport(new Object[]{action}, this, redirect, false, "588eecc6ea60e2210ab83d88ac19700b", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, redirect, false, "588eecc6ea60e2210ab83d88ac19700b", new Class[]{Object.class}, void.class);

            return;
        }
        // Other non-null types fail this cast with ClassCastException.
        activity._lambda$onCreate$547$MemberBenefitActivity((CardAction) action);
    }
}
