/*
 * 让桌台页重新取桌台：发出桌台状态变更事件，与本地服务推送桌台变化时相同
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.ng.deal.common.events.EventBus;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.events.TableChangedEvent;

public final class TableRefresher {

    private TableRefresher() {
    }

    /**
     * Builds a new event on each call and posts it on the shared EventBus, so listeners for
     * TableChangedEvent receive it as a status change.
     */
    public static void refresh() {
        TableChangedEvent event = new TableChangedEvent();
        event.setEventType(EventTypeEnum.TABLE_STATUS_CHANGED);
        EventBus.post(event);
    }
}
