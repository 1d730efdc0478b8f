/*
 * Holds one process-wide current stock notification state and its payload, starting at EMPTY with
 * no payload. Every read and change is synchronized on the single instance. A change calls onStop
 * on the old state before onStart on the new one, and onStart publishes the new state on RxBus.
 */
package com.sankuai.ng.business.stock.model.notification;

import com.sankuai.ng.common.log.Logger2;

public class StockNotificationMachine {
    public static final String TAG = "StockNotificationMachine";

    private StockNotificationState state = StockNotificationState.EMPTY;
    private Object payload;

    public static StockNotificationMachine getInstance() {
        return NotificationMachineHolder.INSTANCE;
    }

    private static final class NotificationMachineHolder {
        private static final StockNotificationMachine INSTANCE = new StockNotificationMachine();
    }

    /**
     * 更新状态
     *
     * @param state 新的状态
     */
    public synchronized void changeState(StockNotificationState state, Object payload) {
        // Null is ignored. Nothing happens when both the state and the payload are the same
        // references as now, so a new payload object re-enters the same state and it is posted
        // again.
        if (state != null && (this.state != state || this.payload != payload)) {
            Logger2.i(TAG, this.state, " -> ", state, ", ", this.payload, " -> ", payload);
            // The payload is stored before onStart, so RxBus subscribers that call getPayload on
            // this thread already see the new value.
            this.payload = payload;
            this.state.onStop();
            this.state = state;
            this.state.onStart();
        }
    }

    /**
     * 移除状态，移除当前状态会恢复置空
     *
     * @param state 移除指定的状态
     */
    public synchronized void removeState(StockNotificationState state) {
        // Only the current state can be removed, which resets to EMPTY with no payload; asking to
        // remove any other state is logged and changes nothing.
        if (state == this.state) {
            changeState(StockNotificationState.EMPTY, null);
        } else {
            Logger2.e(TAG, "需移除状态: ", state, " 当前状态: ", this.state, ", 不执行移除状态");
        }
    }

    /**
     * 获取当前状态
     *
     * @return 返回当前状态
     */
    public synchronized StockNotificationState getState() {
        return this.state;
    }

    /**
     * 获取当前状态的参数
     *
     * @return 参数
     */
    public synchronized Object getPayload() {
        return payload;
    }
}
