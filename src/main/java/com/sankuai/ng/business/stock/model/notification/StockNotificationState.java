/*
 * Lists the stock notification states, each with a message-center id (EMPTY has an empty one). As
 * an RxEvent, the constant itself is posted on RxBus when the machine enters it; leaving it is
 * only logged.
 */
package com.sankuai.ng.business.stock.model.notification;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.rxbus.RxEvent;

public enum StockNotificationState implements RxEvent {
    /**
     * 网络中断
     */
    DISCONNECTION("msg_id_stock_disconnection"),
    /**
     * 外卖同步失败
     */
    WAIMAI_SYNC_FAILED("msg_id_waimai_sync_failed"),
    /**
     * 无
     */
    EMPTY("");

    private String msgId;

    StockNotificationState(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }

    /**
     * 进入该状态时发布状态事件
     */
    void onStart() {
        Logger2.i(StockNotificationMachine.TAG, this, " onStart()");
        // Subscribers receive the state constant itself as the event, so they can compare it with
        // the enum values.
        RxBus.getInstance().post(this);
    }

    /**
     * 离开该状态时调用
     */
    void onStop() {
        Logger2.i(StockNotificationMachine.TAG, this, " onStop()");
    }
}
