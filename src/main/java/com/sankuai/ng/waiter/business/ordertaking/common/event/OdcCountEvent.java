/*
 * 已处理的扫码点餐订单数，扫码点餐页标签上显示。
 */
package com.sankuai.ng.waiter.business.ordertaking.common.event;

public class OdcCountEvent {

    /**
     * Final, so a receiver reads exactly the count the sender passed in.
     */
    private final int count;

    public OdcCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
