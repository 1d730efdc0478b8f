/*
 * 订单流转页：IOrderFlowService.getOrderFlow() 给出的、展示订单流转（下单、结账）的页面。
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.model;

/**
 * Both methods return nothing, so callers get no confirmation that the page has applied the table
 * or reloaded.
 */
public interface OrderFlow {

    /**
     * 当前桌台（TableTO），加菜跳转点菜页时带上
     */
    void setTableTO(java.io.Serializable tableTO);

    /**
     * 按当前订单重新展示
     */
    void reloadGoods();
}
