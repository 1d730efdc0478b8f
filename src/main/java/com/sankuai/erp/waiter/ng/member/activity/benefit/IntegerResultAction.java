/*
 * Freezes four booleans and a long at construction. When an Integer is emitted, it calls
 * MemberBenefitViewModel.onVipPaySuccess with those values in the same order, followed by the
 * emitted value. LongFlagsErrorAction holds the same five values in the same order for the error
 * path through onVipPayError.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IntegerResultAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final boolean flagOne;
    private final boolean flagTwo;
    private final boolean flagThree;
    private final boolean flagFour;
    private final long timeValue;
    private final MemberBenefitViewModel viewModel;

    /**
     * The flags are forwarded by position, so swapping two boolean arguments here changes what
     * onVipPaySuccess receives with no compile error.
     */
    public IntegerResultAction(MemberBenefitViewModel memberBenefitViewModel, boolean flagOne, boolean flagTwo, boolean flagThree, boolean flagFour, long timeValue) {
        this.viewModel = memberBenefitViewModel;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.flagFour = flagFour;
        this.timeValue = timeValue;
    }

    @Override // rx.functions.Action1
    public void call(Object result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, "81578a1908b2ec5fd02794f167fd31ca", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, "81578a1908b2ec5fd02794f167fd31ca", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A non-Integer emission throws ClassCastException at the cast, and null passes
            // through.
            this.viewModel.onVipPaySuccess(this.flagOne, this.flagTwo, this.flagThree, this.flagFour, this.timeValue, (Integer) result);
        }
    }
}
