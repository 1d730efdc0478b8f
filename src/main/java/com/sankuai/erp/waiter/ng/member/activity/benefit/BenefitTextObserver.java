/*
 * Acts as an android.arch.lifecycle Observer that casts each changed value to String and passes it
 * to MemberBenefitActivity's _lambda$onCreate$540$MemberBenefitActivity.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import android.arch.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BenefitTextObserver implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    private final MemberBenefitActivity activity;

    public BenefitTextObserver(MemberBenefitActivity memberBenefitActivity) {
        this.activity = memberBenefitActivity;
    }

    @Override // android.arch.lifecycle.Observer
    public void onChanged(Object text) {
        // When a Robust redirect is installed, it consumes the value instead.
        if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, "06e10d8f2fe4c8161cd934dd4f8b3e30", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, "06e10d8f2fe4c8161cd934dd4f8b3e30", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The String cast lets null through but throws ClassCastException if the observed
            // value has any other type.
            this.activity._lambda$onCreate$540$MemberBenefitActivity((String) text);
        }
    }
}
