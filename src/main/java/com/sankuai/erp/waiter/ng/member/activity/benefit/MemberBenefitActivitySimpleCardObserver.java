/*
 * A LiveData observer that hands each emitted value, as a SimpleCardDTO, to
 * _lambda$onCreate$536$MemberBenefitActivity. MemberBenefitActivityCompleteCardObserver does the
 * same for CompleteCardInfoDTO with a different method.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import android.arch.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;

public final class MemberBenefitActivitySimpleCardObserver implements Observer {
    public static ChangeQuickRedirect redirect;

    private final MemberBenefitActivity activity;

    public MemberBenefitActivitySimpleCardObserver(MemberBenefitActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public void onChanged(Object card) {
        // When the redirect claims the call, the activity method is not invoked for this card.
        if (PatchProxy.isSupport(new Object[]{card}, this, redirect, false, "6ced973feb3094430c30333b9422c794", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{card}, this, redirect, false, "6ced973feb3094430c30333b9422c794", new Class[]{Object.class}, void.class);

            return;
        }
        // A non-SimpleCardDTO value throws ClassCastException, while null passes through.
        activity._lambda$onCreate$536$MemberBenefitActivity((SimpleCardDTO) card);
    }
}
