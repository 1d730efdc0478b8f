package com.sankuai.sjst.rms.ls.book.service;

import com.sankuai.sjst.rms.ls.book.sync.BookDataSyncEvent;
import com.sankuai.sjst.rms.ls.common.event.IEventService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 发布收支账单变更事件（异步），由收支数据的监听者即时上报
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
