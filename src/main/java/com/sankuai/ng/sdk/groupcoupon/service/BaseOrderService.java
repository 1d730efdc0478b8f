/*
 * 一张订单上的团购券服务的共同状态：当前订单、结果回调所在的调度器与接口提供者；
 * 订单变更时（onOrderUpdated）换成新订单，之后的请求用新订单的 id 与版本号。
 */
package com.sankuai.ng.sdk.groupcoupon.service;

import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponContract.ApiProvider;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponContract.OrderChangeListener;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import io.reactivex.Scheduler;

public class BaseOrderService implements OrderChangeListener {
    /**
     * Not final because onOrderUpdated swaps it. Subclasses should read it when building each
     * request rather than cache its id or version.
     */
    protected Order order;
    protected Scheduler scheduler;
    protected ApiProvider apiProvider;

    /**
     * No null checks; all three values are stored as given.
     */
    public BaseOrderService(Order order, Scheduler scheduler, ApiProvider apiProvider) {
        this.order = order;
        this.scheduler = scheduler;
        this.apiProvider = apiProvider;
    }

    @Override
    public void onOrderUpdated(Order order) {
        // Only the order reference changes; scheduler and apiProvider keep their constructor
        // values.
        this.order = order;
    }
}
