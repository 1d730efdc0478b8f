/*
 * Relays CheckerView status changes to _lambda$onCreate$545$MemberBenefitActivity.
 * MemberBenefitActivitySecondCheckerListener has the same shape but targets a different activity
 * method.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.view.CheckerView;

public final class MemberBenefitActivityFirstCheckerListener implements CheckerView.CheckerStatusListener {
    public static ChangeQuickRedirect redirect;

    private final MemberBenefitActivity activity;

    public MemberBenefitActivityFirstCheckerListener(MemberBenefitActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public void onStatusChanged(boolean checked) {
        // PatchProxy takes an Object array, so the boolean is boxed as a Byte of 1 for true or 0
        // for false, while the type array still declares boolean.class.
        if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, redirect, false, "64acb2622c2832dd8789cd07fb0832d0", 4611686018427387904L, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, redirect, false, "64acb2622c2832dd8789cd07fb0832d0", new Class[]{boolean.class}, void.class);

            return;
        }
        // The primitive flag is passed on unchanged.
        activity._lambda$onCreate$545$MemberBenefitActivity(checked);
    }
}
