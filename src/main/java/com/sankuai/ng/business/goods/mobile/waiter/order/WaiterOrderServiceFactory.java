/*
 * 按业务类型与订单号创建点餐页的订单服务。
 */
package com.sankuai.ng.business.goods.mobile.waiter.order;

import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

/**
 * Each call returns a new WaiterOrderService with its own businessType and orderId. Nothing is
 * cached or shared between instances.
 */
public final class WaiterOrderServiceFactory {

    private WaiterOrderServiceFactory() {
    }

    public static WaiterOrderService create(OrderBusinessTypeEnum businessType, String orderId) {
        return new WaiterOrderService(businessType, orderId);
    }
}
