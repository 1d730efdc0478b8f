/*
 * Holds the discount picked for revocation until the member-pay permission check grants it, then
 * passes it to revokeDiscount, which shows progress and cancels the coupon.
 */
package com.sankuai.ng.checkout.mobile;

import com.sankuai.ng.checkout.mobile.interactor.PermissionCheckInteractor;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

class DiscountRevokeCallback implements PermissionCheckInteractor.PermissionCallback{
    private final BasePayPresenter presenter;
    private final OrderDiscount discount;

    public DiscountRevokeCallback(BasePayPresenter presenter,OrderDiscount discount) {
        this.presenter = presenter;
        this.discount = discount;
    }


    @Override
    public void onGranted() {
        presenter.revokeDiscount(discount);
    }

}
