/*
 * Carries the chosen payment config through the permission check and hands it to the presenter's
 * payWithMethod once granted; only onGranted is implemented here.
 */
package com.sankuai.ng.checkout.mobile;

import com.sankuai.ng.checkout.mobile.interactor.PermissionCheckInteractor;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;

class PayMethodCallback implements PermissionCheckInteractor.PermissionCallback {

    private final BasePayPresenter presenter;
    private final PaymentConfig payMethod;

    public PayMethodCallback(BasePayPresenter presenter, PaymentConfig payMethod) {
        this.presenter = presenter;
        this.payMethod = payMethod;
    }

    @Override
    public void onGranted() {
        presenter.payWithMethod(payMethod);
    }
}
