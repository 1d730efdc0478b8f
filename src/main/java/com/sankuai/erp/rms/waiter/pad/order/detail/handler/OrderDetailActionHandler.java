/*
 * Contract for the order detail page's four button actions, one method per button.
 */
package com.sankuai.erp.rms.waiter.pad.order.detail.handler;

/**
 * 订单详情页按钮操作Handler
 */
public interface OrderDetailActionHandler {

    void runFirstAction();

    void runSecondAction();

    void runThirdAction();

    void runFourthAction();
}
