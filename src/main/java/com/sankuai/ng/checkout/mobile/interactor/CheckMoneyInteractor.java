/*
 * Runs a single money check. When the flag given at construction is true it ends in onComplete;
 * otherwise it ends in onFailed with the cannot-checkout text.
 */
package com.sankuai.ng.checkout.mobile.interactor;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.Interactor.base.InteractorContract;
import com.sankuai.ng.checkout.common.ChangeDialogCallback;
import com.sankuai.ng.common.utils.ResourceUtils;

/**
 * 结账流程调度节点：金额检查
 */
public class CheckMoneyInteractor extends ModeAwareCheckoutInteractor {

    protected CheckMoneyCallback callback;
    boolean moneyCheck;

    public CheckMoneyInteractor(boolean moneyCheck, CheckMoneyCallback callback) {
        this.callback = callback;
        this.moneyCheck = moneyCheck;
        // The same callback is also given to setCallback, so the base class holds it too.
        this.setCallback(this.callback);
    }

    @Override
    protected void onRun() {
        if (moneyCheck) {
            completeCheckout();
        } else {
            showCannotCheckout();
        }
    }

    protected void finishCheckout() {
        callback.onComplete();
    }

    /**
     * completeCheckout and finishCheckout are separate protected hooks, and by default both end in
     * onComplete.
     */
    protected void completeCheckout() {
        finishCheckout();
    }

    protected void showCannotCheckout() {
        callback.onFailed(ResourceUtils.getString(R.string.nw_can_not_checkout));
    }

    @Override
    protected String getTag() {
        return "mobile_check_money";
    }

    public interface CheckMoneyCallback extends InteractorContract.Callback, ChangeDialogCallback {
    }
}
