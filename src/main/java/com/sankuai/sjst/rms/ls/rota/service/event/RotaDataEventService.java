/*
 * Holds a lazily resolved RotaStatsService and defines no handlers; RotaStatsService in turn
 * injects this class lazily.
 */
package com.sankuai.sjst.rms.ls.rota.service.event;

import com.sankuai.sjst.rms.ls.rota.service.stats.RotaStatsService;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;

/**
 * 班次数据事件的处理（统计服务的数据来源）
 */
@Singleton
public class RotaDataEventService {

    @Inject
    Lazy<RotaStatsService> rotaStatsService;

    @Inject
    public RotaDataEventService() {
    }
}
