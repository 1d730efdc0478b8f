/*
 * A LiveData observer that hands each emitted Integer to MemberBenefitActivity through
 * _lambda$onCreate$537$MemberBenefitActivity, after PatchProxy has had a chance to redirect the
 * call.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import android.arch.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MemberBenefitActivityIntegerObserver implements Observer {
    public static ChangeQuickRedirect redirect;

    /**
     * Fixed at construction, so every callback goes to this same activity instance.
     */
    private final MemberBenefitActivity activity;

    public MemberBenefitActivityIntegerObserver(MemberBenefitActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public void onChanged(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, redirect, false, "6fdef4cc94d9aad8651b9fd08dfbe6e1", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, redirect, false, "6fdef4cc94d9aad8651b9fd08dfbe6e1", new Class[]{Object.class}, void.class);

            return;
        }
        // A null value stays null through the cast, and the activity receives a null Integer, not
        // zero.
        activity._lambda$onCreate$537$MemberBenefitActivity((java.lang.Integer) value);
    }
}
