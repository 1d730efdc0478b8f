/*
 * Forwards each value this LiveData observer receives to the owning MemberBenefitActivity as a
 * CompleteCardInfoDTO. PatchProxy is checked first and can take the call instead.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import android.arch.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;

public final class MemberBenefitActivityCompleteCardObserver implements Observer {
    /**
     * This static hook is shared by all instances. The guard in onChanged passes it to PatchProxy
     * to decide whether the call is redirected.
     */
    public static ChangeQuickRedirect redirect;

    private final MemberBenefitActivity activity;

    public MemberBenefitActivityCompleteCardObserver(MemberBenefitActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public void onChanged(Object cardInfo) {
        if (PatchProxy.isSupport(new Object[]{cardInfo}, this, redirect, false, "43f18f778e0011c52ac780b458603a1d", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{cardInfo}, this, redirect, false, "43f18f778e0011c52ac780b458603a1d", new Class[]{Object.class}, void.class);

            return;
        }
        // A non-null value of another type throws ClassCastException here, while null passes the
        // cast and reaches the activity.
        activity._lambda$onCreate$535$MemberBenefitActivity((CompleteCardInfoDTO) cardInfo);
    }
}
