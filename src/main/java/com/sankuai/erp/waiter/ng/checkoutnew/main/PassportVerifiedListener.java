/*
 * Implements MemberVerifyDialog.VerifiedListener: when onVerified fires, it calls
 * _lambda$checkPassportAndPay$296$CheckoutActivity on the captured activity with the payId fixed
 * at construction.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.dialog.MemberVerifyDialog;

public final class PassportVerifiedListener implements MemberVerifyDialog.VerifiedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CheckoutActivity activity;
    /**
     * Final and set once, so each pay id needs its own listener instance.
     */
    private final long payId;

    public PassportVerifiedListener(CheckoutActivity activity, long payId) {
        this.activity = activity;
        this.payId = payId;
    }

    @Override
    public void onVerified() {
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f05ba2ee13b0caea2727c78aa122227",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f05ba2ee13b0caea2727c78aa122227", new Class[0],
                    void.class);
            return;
        }
        // Unless a patch intercepted the call, the stored payId goes to the activity unchanged.
        activity._lambda$checkPassportAndPay$296$CheckoutActivity(payId);
    }
}
