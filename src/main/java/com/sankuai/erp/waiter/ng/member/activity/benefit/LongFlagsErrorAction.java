/*
 * Stores four booleans and a long, then on an error emission calls
 * MemberBenefitViewModel.onVipPayError with those values followed by the Throwable. This mirrors
 * the parameter order IntegerResultAction uses for onVipPaySuccess.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LongFlagsErrorAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final boolean flagOne;
    private final boolean flagTwo;
    private final boolean flagThree;
    private final boolean flagFour;
    /**
     * Forwarded as-is; nothing in this class reads or range-checks it.
     */
    private final long timeValue;
    private final MemberBenefitViewModel viewModel;

    public LongFlagsErrorAction(MemberBenefitViewModel memberBenefitViewModel, boolean flagOne, boolean flagTwo, boolean flagThree, boolean flagFour, long timeValue) {
        this.viewModel = memberBenefitViewModel;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.flagFour = flagFour;
        this.timeValue = timeValue;
    }

    @Override // rx.functions.Action1
    public void call(Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "c490939b709505eb25ab4987b7e77843", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "c490939b709505eb25ab4987b7e77843", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The Throwable cast accepts null and throws ClassCastException for any other type,
            // and that exception would then come from inside the error callback itself.
            this.viewModel.onVipPayError(this.flagOne, this.flagTwo, this.flagThree, this.flagFour, this.timeValue, (Throwable) throwable);
        }
    }
}
