/*
 * Immutable event: the order id is set once in the constructor, is null if the caller passes null,
 * and is only read afterwards through getOrderId.
 */
package com.sankuai.sjst.rms.ls.book.sync;

import com.sankuai.sjst.ls.sync.event.SyncEvent;

/**
 * 收支账单变更事件：新记了账单的订单 id；作为 SyncEvent 由 PollingListener 交给轮询管理，即时执行数据同步任务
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
