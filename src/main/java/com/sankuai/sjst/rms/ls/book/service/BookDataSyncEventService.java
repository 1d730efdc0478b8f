/*
 * Turns an order id into a BookDataSyncEvent and hands it to the injected event bus through post.
 * Post notifies asynchronously, so recording a bill is not held up by the upload it triggers.
 */
package com.sankuai.sjst.rms.ls.book.service;

import com.sankuai.sjst.rms.ls.book.sync.BookDataSyncEvent;
import com.sankuai.sjst.rms.ls.common.event.IEventService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 发布收支账单变更事件（SyncEvent，异步）：PollingListener 据此让标为数据同步的轮询任务（收支为 BookDataSyncTask）即时执行一次
 */
@Singleton
public class BookDataSyncEventService {

    @Inject
    IEventService eventService;

    @Inject
    public BookDataSyncEventService() {
    }

    public void post(String orderId) {
        eventService.post(new BookDataSyncEvent(orderId));
    }
}
