/*
 * Routes a CompoundButton check-state change to MemberBenefitActivity's
 * _lambda$onCreate$543$MemberBenefitActivity, passing both the button and its new state. The
 * activity is held by reference, so the listener keeps it reachable for as long as the listener
 * stays registered.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BenefitCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    private final MemberBenefitActivity activity;

    public BenefitCheckedChangeListener(MemberBenefitActivity memberBenefitActivity) {
        this.activity = memberBenefitActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The boolean goes into the argument array boxed as a Byte, 1 for checked and 0 otherwise,
        // while the declared parameter type stays Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : 0)}, this, patchRedirect, false, "c96cffbb6575ec2d819d2dc2d0b0882f", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : 0)}, this, patchRedirect, false, "c96cffbb6575ec2d819d2dc2d0b0882f", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
        } else {
            this.activity._lambda$onCreate$543$MemberBenefitActivity(compoundButton, isChecked);
        }
    }
}
