/*
 * Holds a boolean captured at construction and passes it to
 * _lambda$vipPay$550$MemberBenefitActivity when MemberVerifyDialog reports onVerified.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.dialog.MemberVerifyDialog;

public final class MemberBenefitActivityVerifyCallback implements MemberVerifyDialog.VerifiedListener {
    public static ChangeQuickRedirect redirect;

    private final MemberBenefitActivity activity;

    /**
     * This is a primitive copy, so changes to its source after construction do not affect the
     * value passed on.
     */
    private final boolean isChecked;

    public MemberBenefitActivityVerifyCallback(MemberBenefitActivity activity,
                                                boolean isChecked) {
        this.activity = activity;
        this.isChecked = isChecked;
    }

    @java.lang.Override
    public void onVerified() {
        // onVerified has no parameters, so both arrays handed to PatchProxy are empty.
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "44bad763e89602804c9ce8fbeff3fa49", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "44bad763e89602804c9ce8fbeff3fa49", new Class[0], void.class);

            return;
        }
        // The same stored flag is sent each time onVerified runs.
        activity._lambda$vipPay$550$MemberBenefitActivity(isChecked);
    }
}
