/*
 * 呼叫服务员等桌台待办数，扫码点餐页标签上显示。
 */
package com.sankuai.ng.waiter.business.ordertaking.common.event;

public class OdcTableCountEvent {

    /**
     * Pending table-side count, such as call-waiter requests, fixed once the event is built.
     */
    private final int count;

    public OdcTableCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
