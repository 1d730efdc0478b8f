/*
 * 待处理的扫码点餐订单数。
 */
package com.sankuai.ng.waiter.business.ordertaking.common.event;

public class OrderCountEvent {

    /**
     * Number of scan-to-order orders still pending, fixed when the event is built.
     */
    private final int count;

    public OrderCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
