/*
 * Forwards a View click, with the clicked view, to MemberBenefitActivity's
 * _lambda$onCreate$542$MemberBenefitActivity. It differs from BenefitFirstClickListener only in
 * the handler it reaches.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BenefitSecondClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The activity is captured once and reused for every click.
     */
    private final MemberBenefitActivity activity;

    public BenefitSecondClickListener(MemberBenefitActivity memberBenefitActivity) {
        this.activity = memberBenefitActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A registered Robust redirect receives the view instead, and the activity handler does
        // not run.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "9e474f2bcfc2c949b7b6a45c536300dd", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "9e474f2bcfc2c949b7b6a45c536300dd", new Class[]{View.class}, Void.TYPE);
        } else {
            this.activity._lambda$onCreate$542$MemberBenefitActivity(view);
        }
    }
}
