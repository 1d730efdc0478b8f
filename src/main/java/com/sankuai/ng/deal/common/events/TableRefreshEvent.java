/*
 * 单个桌台需要重新拉取的事件：tableId 为 0 表示不指定桌台
 */
package com.sankuai.ng.deal.common.events;

public class TableRefreshEvent {

    /**
     * Fixed at construction. Since 0 means no table is specified, a real table must have a nonzero
     * id to be told apart.
     */
    private final long tableId;

    public TableRefreshEvent(long tableId) {
        this.tableId = tableId;
    }

    public long getTableId() {
        return tableId;
    }
}
