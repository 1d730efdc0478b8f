/*
 * 顾客扫码呼叫服务员的推送内容：桌台和呼叫时间（毫秒）。
 */
package com.sankuai.ng.waiter.ordertaking.bean;

public class CallWaiterMessageBean {

    /**
     * Only getters exist, so the values come from the pushed message and are read-only here.
     */
    private int tableId;
    private String tableName;
    /**
     * When the customer made the call, in milliseconds.
     */
    private long notifyTime;

    public int getTableId() {
        return tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public long getNotifyTime() {
        return notifyTime;
    }
}
