/*
 * Wraps a shift in a RotaChangeEvent and posts it to IEventService, which is resolved lazily on
 * the first post.
 */
package com.sankuai.sjst.rms.ls.rota.service.event;

import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.rota.domain.RotaBaseDO;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;

/**
 * 发出班次变化事件（开班、交班、结束），同步上报等据此进行
 */
@Singleton
public class RotaEventService {

    @Inject
    Lazy<IEventService> eventService;

    @Inject
    public RotaEventService() {
    }

    public void postRotaChanged(RotaBaseDO rota) {
        eventService.get().post(new RotaChangeEvent(rota));
    }
}
