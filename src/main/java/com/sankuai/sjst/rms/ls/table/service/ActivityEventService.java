/*
 * Holds only an injected IEventService and has no methods of its own.
 */
package com.sankuai.sjst.rms.ls.table.service;

import com.sankuai.sjst.rms.ls.common.event.IEventService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 桌台活动事件服务：桌台服务经它拿到本地事件总线。
 */
@Singleton
public class ActivityEventService {

    @Inject
    IEventService eventService;

    @Inject
    public ActivityEventService() {
    }
}
