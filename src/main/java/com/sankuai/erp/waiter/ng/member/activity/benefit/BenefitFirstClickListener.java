/*
 * Forwards a View click, with the clicked view, to MemberBenefitActivity's
 * _lambda$onCreate$541$MemberBenefitActivity, using the activity supplied at construction.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BenefitFirstClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final MemberBenefitActivity activity;

    public BenefitFirstClickListener(MemberBenefitActivity memberBenefitActivity) {
        this.activity = memberBenefitActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // When a Robust redirect is present, accessDispatch receives the view and the activity
        // handler is skipped. Otherwise the click goes straight to the activity.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "7f1882351cb3b987b206f3822846cdb6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "7f1882351cb3b987b206f3822846cdb6", new Class[]{View.class}, Void.TYPE);
        } else {
            this.activity._lambda$onCreate$541$MemberBenefitActivity(view);
        }
    }
}
