/*
 * 点餐页的订单：按业务类型（正餐/快餐）与桌台上的订单号，在点餐开始时备好数据上下文里的当前订单；
 * 当前订单已是这一单时保留它（连同已点的菜），否则换成这一单的空订单。
 */
package com.sankuai.ng.business.goods.mobile.waiter.order;

import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

public class WaiterOrderService {

    private final OrderBusinessTypeEnum businessType;

    /**
     * Not final because bindOrder may replace it after construction. init compares against
     * whatever value is current when it runs.
     */
    private String orderId;

    /**
     * Package-private, so code outside this package gets instances through
     * WaiterOrderServiceFactory.create.
     */
    WaiterOrderService(OrderBusinessTypeEnum businessType, String orderId) {
        this.businessType = businessType;
        this.orderId = orderId;
    }

    /**
     * 结账进入时绑定桌台上的订单号
     */
    public void bindOrder(String orderId) {
        this.orderId = orderId;
    }

    /**
     * If the table's order id can change, call bindOrder before init, because init decides
     * keep-or-replace from orderId.
     */
    public void init() {
        Order current = DealDataContext.getInstance().getOrder();
        // The shared order is kept only when it exists, has a base, has the same business type and
        // has the same order id. Returning early keeps the dishes already added to it.
        if (current != null && current.getBase() != null && current.getBase().getBusinessType() == businessType
                && StringUtils2.isEqual((CharSequence) orderId, (CharSequence) current.getOrderId())) {
            return;
        }
        // Any mismatch, including having no current order, replaces the shared order with a fresh
        // empty one of this type and id. Whatever the previous order held in the context is
        // dropped.
        Order order = new Order(businessType);
        order.setOrderId(orderId);
        DealDataContext.getInstance().updateOrder(order);
    }
}
