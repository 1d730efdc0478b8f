/*
 * Rx callback for a coupon query result that casts its raw argument to QueryUserCouponResp and
 * passes it to the view model's handleCouponResp; any other type throws ClassCastException.
 */
package com.sankuai.erp.waiter.ng.member.activity.coupon;

import com.sankuai.erp.waiter.ng.member.api.bean.resp.QueryUserCouponResp;

import rx.functions.Action1;

/**
 * desc: 处理优惠券查询结果
 */
public final class QueryResultAction implements Action1 {
    private final CouponViewModel viewModel;

    public QueryResultAction(CouponViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object o) {
        viewModel.handleCouponResp((QueryUserCouponResp) o);
    }
}
