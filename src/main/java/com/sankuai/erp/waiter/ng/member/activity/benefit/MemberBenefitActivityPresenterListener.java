/*
 * Implements ListenerList.Registrar by passing each ListenerList.Listener given to register on to
 * MemberBenefitActivity, which decides what to do with it. PatchProxy may intercept the call
 * first.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList;

public final class MemberBenefitActivityPresenterListener implements ListenerList.Registrar {
    public static ChangeQuickRedirect redirect;

    private final MemberBenefitActivity activity;

    public MemberBenefitActivityPresenterListener(MemberBenefitActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public void register(ListenerList.Listener listener) {
        // The declared parameter type is ListenerList.Listener.class rather than Object.class,
        // matching register's typed signature.
        if (PatchProxy.isSupport(new Object[]{listener}, this, redirect, false, "b414263445d9307193d59303673a0306", 4611686018427387904L, new Class[]{ListenerList.Listener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, redirect, false, "b414263445d9307193d59303673a0306", new Class[]{ListenerList.Listener.class}, void.class);

            return;
        }
        // No cast is needed because register is already typed.
        activity._lambda$onCreate$539$MemberBenefitActivity(listener);
    }
}
