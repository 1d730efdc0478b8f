/*
 * An RxJava 1 callback that pairs each emitted OrderTO with a SimpleCardDTO captured at
 * construction and passes both to MemberBenefitActivity. The activity therefore always gets the
 * card reference given when this callback was built.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import rx.functions.Action1;

public final class MemberBenefitActivityOrderConsumer implements Action1 {
    public static ChangeQuickRedirect redirect;

    private final MemberBenefitActivity activity;

    /**
     * Assigned once and passed as the same reference on every call.
     */
    private final SimpleCardDTO card;

    public MemberBenefitActivityOrderConsumer(MemberBenefitActivity activity,
                                               SimpleCardDTO card) {
        this.activity = activity;
        this.card = card;
    }

    @java.lang.Override
    public void call(Object order) {
        // Only the order goes into the PatchProxy argument array, while the captured card stays
        // reachable through this.
        if (PatchProxy.isSupport(new Object[]{order}, this, redirect, false, "68a0951dd18ee3b02bf2e0aa818c3261", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, redirect, false, "68a0951dd18ee3b02bf2e0aa818c3261", new Class[]{Object.class}, void.class);

            return;
        }
        // The card comes first and the order second, matching the activity method's parameter
        // order. A non-OrderTO value throws ClassCastException.
        activity._lambda$restartPage$548$MemberBenefitActivity(card, (OrderTO) order);
    }
}
