/*
 * Forwards a CheckerView status change to MemberBenefitActivity's
 * _lambda$onCreate$544$MemberBenefitActivity, passing only the new checked state to the activity
 * captured at construction.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.view.CheckerView;

public final class BenefitCheckerListener implements CheckerView.CheckerStatusListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Held by reference for the listener's whole lifetime.
     */
    private final MemberBenefitActivity activity;

    public BenefitCheckerListener(MemberBenefitActivity memberBenefitActivity) {
        this.activity = memberBenefitActivity;
    }

    @Override // com.sankuai.erp.waiter.ng.member.view.CheckerView.CheckerStatusListener
    public void onStatusChanged(boolean checked) {
        // The checked flag reaches PatchProxy as a Byte of 1 or 0, as in the other boolean
        // listener. A matching Robust redirect replaces the forwarding call.
        if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : 0)}, this, patchRedirect, false, "dc18c90e512facb77c835e3d94a8849f", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : 0)}, this, patchRedirect, false, "dc18c90e512facb77c835e3d94a8849f", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.activity._lambda$onCreate$544$MemberBenefitActivity(checked);
        }
    }
}
