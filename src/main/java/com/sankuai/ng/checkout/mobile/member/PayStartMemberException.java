/*
 * Exception used in the payment flow that carries what is needed to start member handling: the
 * activity, the list of pay type entries and whether this is a quick pay. All three are set only
 * in the constructor and exposed through getters.
 */
package com.sankuai.ng.checkout.mobile.member;

import android.app.Activity;

import com.sankuai.ng.checkout.mobile.pay.base.PayFactory;
import com.sankuai.ng.checkout.service.common.exception.PayBaseException;

import java.util.List;

public class PayStartMemberException extends PayBaseException {
    private Activity fragmentActivity;
    private List<PayFactory.PayTypeEntry> payTypeList;
    /**
     * The false initializer is always overwritten by the constructor argument.
     */
    private boolean isQuickPay = false;

    public PayStartMemberException(Activity activity, List<PayFactory.PayTypeEntry> payTypeList, boolean isQuickPay) {
        fragmentActivity = activity;
        this.payTypeList = payTypeList;
        this.isQuickPay = isQuickPay;
    }

    public Activity getFragmentActivity() {
        return fragmentActivity;
    }

    public List<PayFactory.PayTypeEntry> getPayTypeList() {
        return payTypeList;
    }

    public boolean isQuickPay() {
        return isQuickPay;
    }
}
