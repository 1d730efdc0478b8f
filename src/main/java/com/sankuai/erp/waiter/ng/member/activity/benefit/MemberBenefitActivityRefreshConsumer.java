/*
 * An RxJava 2 Consumer that sends each emitted Integer to
 * _lambda$setupRefresh$551$MemberBenefitActivity, with a PatchProxy check in front that can
 * replace the call.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class MemberBenefitActivityRefreshConsumer implements Consumer {
    public static ChangeQuickRedirect redirect;

    private final MemberBenefitActivity activity;

    public MemberBenefitActivityRefreshConsumer(MemberBenefitActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public void accept(Object value) throws Exception {
        // A supported redirect runs accessDispatch and returns, so the activity method is skipped
        // entirely for that value.
        if (PatchProxy.isSupport(new Object[]{value}, this, redirect, false, "42f51474851d95ecd91cd62830127713", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, redirect, false, "42f51474851d95ecd91cd62830127713", new Class[]{Object.class}, void.class);

            return;
        }
        // A non-Integer value throws ClassCastException, which accept lets propagate under its
        // declared Exception.
        activity._lambda$setupRefresh$551$MemberBenefitActivity((java.lang.Integer) value);
    }
}
