/*
 * 点餐/结账业务的统一入口（单例）：界面与流程从这里取当前订单。当前订单保存在 DealDataContext 中。
 * 各业务操作（订单、菜品、库存、优惠、支付、会员）的访问方法随其实现一同加入。
 */
package com.sankuai.ng.deal.sdk;

import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

public class DealOperations {

    private static final DealOperations INSTANCE = new DealOperations();

    public static DealOperations getInstance() {
        return INSTANCE;
    }

    public Order getCurrentOrder() {
        return DealDataContext.getInstance().getCurrentOrder();
    }

    public Order getOrder() {
        return DealDataContext.getInstance().getOrder();
    }

    public String getOrderId() {
        return DealDataContext.getInstance().getOrderId();
    }

    /** 当前是快餐单 */
    public boolean isSnack() {
        Order order = getCurrentOrder();
        return order != null && order.isSnack();
    }
}
