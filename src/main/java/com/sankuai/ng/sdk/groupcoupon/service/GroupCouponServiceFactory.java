/*
 * 为一张订单创建团购券服务：结果在给定的调度器上回调，接口由 apiProvider 提供。
 */
package com.sankuai.ng.sdk.groupcoupon.service;

import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponContract.ApiProvider;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import io.reactivex.Scheduler;

public final class GroupCouponServiceFactory {

    private GroupCouponServiceFactory() {
    }

    /**
     * Returns the concrete GroupCouponServiceImpl type; the arguments reach its constructor
     * unchanged and unchecked here.
     */
    public static GroupCouponServiceImpl create(Scheduler scheduler, Order order, ApiProvider apiProvider) {
        return new GroupCouponServiceImpl(scheduler, order, apiProvider);
    }
}
