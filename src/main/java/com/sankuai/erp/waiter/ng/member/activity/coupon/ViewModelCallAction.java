/*
 * Rx no-argument callback whose only job is to call hideLoading on the view model it was built
 * with.
 */
package com.sankuai.erp.waiter.ng.member.activity.coupon;

import rx.functions.Action0;

/**
 * desc: 优惠券查询结束
 */
public final class ViewModelCallAction implements Action0 {
    private final CouponViewModel viewModel;

    public ViewModelCallAction(CouponViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.hideLoading();
    }

}
