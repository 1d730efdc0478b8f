/*
 * Carries the changed order ids; the list is stored as passed, not copied, so later changes by the
 * caller show through getOrderIds.
 */
package com.sankuai.sjst.rms.ls.order.sync;

import com.sankuai.sjst.ls.sync.event.SyncEvent;

import java.util.List;

/**
 * 订单数据变更事件：变更的订单 id，订单数据同步任务据此即时上传这些订单
 */
public class OrderDataSyncEvent extends SyncEvent {

    private final List<String> orderIds;

    public OrderDataSyncEvent(List<String> orderIds) {
        this.orderIds = orderIds;
    }

    public List<String> getOrderIds() {
        return orderIds;
    }
}
