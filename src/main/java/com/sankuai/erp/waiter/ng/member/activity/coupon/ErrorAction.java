/*
 * Rx callback for a failed coupon query that casts its raw argument to Throwable and passes it to
 * the view model's onLoadError.
 */
package com.sankuai.erp.waiter.ng.member.activity.coupon;

import rx.functions.Action1;

/**
 * desc: 处理优惠券查询失败
 */
public final class ErrorAction implements Action1 {
    private final CouponViewModel viewModel;

    public ErrorAction(CouponViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object o) {
        viewModel.onLoadError((Throwable) o);
    }

}
