/*
 * Relays CheckerView status changes to _lambda$onCreate$546$MemberBenefitActivity. It mirrors
 * MemberBenefitActivityFirstCheckerListener, which targets
 * _lambda$onCreate$545$MemberBenefitActivity instead.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.view.CheckerView;

public final class MemberBenefitActivitySecondCheckerListener implements CheckerView.CheckerStatusListener {
    public static ChangeQuickRedirect redirect;

    /**
     * Fixed at construction, so every status change reaches the same activity.
     */
    private final MemberBenefitActivity activity;

    public MemberBenefitActivitySecondCheckerListener(MemberBenefitActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public void onStatusChanged(boolean checked) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, because PatchProxy takes
        // Object arguments, while boolean.class stays the declared type.
        if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, redirect, false, "3728c6174956830952f75ecacd838f67", 4611686018427387904L, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, redirect, false, "3728c6174956830952f75ecacd838f67", new Class[]{boolean.class}, void.class);

            return;
        }
        // The flag is passed on exactly as received.
        activity._lambda$onCreate$546$MemberBenefitActivity(checked);
    }
}
