/*
 * Declares group-purchase coupon operations on an order: checking before verification, verifying a
 * number of coupons, cancelling a verification, and querying payment and cancellation results.
 * Every method returns void and reports failure by throwing, so callers must catch exceptions
 * rather than test a return value.
 */
package com.sankuai.ng.groupcoupon.common;

import android.support.annotation.NonNull;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.groupcoupon.common.bean.param.CancelCouponParam;
import com.sankuai.ng.groupcoupon.common.bean.param.QueryCouponParam;
import com.sankuai.sjst.rms.ls.order.bo.Order;

@Keep
public interface IBaseGroupCouponModule {
    /**
     * <p>核销团购券操作</p>
     * @param couponCount 团购券张数
     */
    void verifyCoupon(@NonNull Order order, int couponCount) throws Exception;

    /**
     * <p>取消团购券核销</p>
     */
    @NonNull
    void cancelCoupon(CancelCouponParam request) throws Exception;

    /**
     * 查询团购券取消结果
     */
    void queryCouponCancelResult(QueryCouponParam request) throws Exception;

    /**
     * 团购券核销前检查
     */
    void beforeVerifyCoupon(@NonNull Order order) throws Exception;

    /**
     * 查询团购券支付结果
     */
    void queryCouponPayResult(QueryCouponParam request) throws Exception;

}
