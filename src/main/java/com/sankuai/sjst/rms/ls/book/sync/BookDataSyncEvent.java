package com.sankuai.sjst.rms.ls.book.sync;

import com.sankuai.sjst.ls.sync.event.SyncEvent;

/**
 * 收支账单变更事件：新记了账单的订单 id，收支数据同步据此即时上报
 */
public class BookDataSyncEvent extends SyncEvent {

    private final String orderId;

    public BookDataSyncEvent(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
