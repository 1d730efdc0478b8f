/*
 * Bridges an RxJava 1 error callback to MemberBenefitActivity. Each emitted Throwable goes to
 * _lambda$restartPage$549$MemberBenefitActivity unless the PatchProxy guard takes the call.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MemberBenefitActivityErrorConsumer implements Action1 {
    public static ChangeQuickRedirect redirect;

    private final MemberBenefitActivity activity;

    public MemberBenefitActivityErrorConsumer(MemberBenefitActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public void call(Object throwable) {
        // When PatchProxy reports support, the call is dispatched through it and the activity is
        // never reached.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, redirect, false, "6bc11c6b989d9a3e297be5b7f49eb39c", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, redirect, false, "6bc11c6b989d9a3e297be5b7f49eb39c", new Class[]{Object.class}, void.class);

            return;
        }
        // The raw Action1 receives Object, so a non-Throwable argument fails here with
        // ClassCastException.
        activity._lambda$restartPage$549$MemberBenefitActivity((java.lang.Throwable) throwable);
    }
}
