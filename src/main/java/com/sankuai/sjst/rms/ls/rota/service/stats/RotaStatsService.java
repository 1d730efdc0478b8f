/*
 * Computes order statistics for one shift, found by id, through RotaDataDetailService.statsOrders.
 * An open shift, whose data end time is still null, is measured up to the current time. A finished
 * shift uses its stored end. As a result, repeated calls on an open shift cover a growing window,
 * while a finished shift's window stays fixed.
 */
package com.sankuai.sjst.rms.ls.rota.service.stats;

import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.rms.ls.permission.service.PermissionService;
import com.sankuai.sjst.rms.ls.rota.common.RotaOrderStats;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaBaseDao;
import com.sankuai.sjst.rms.ls.rota.domain.RotaBaseDO;
import com.sankuai.sjst.rms.ls.rota.service.RotaBaseService;
import com.sankuai.sjst.rms.ls.rota.service.RotaDataDetailService;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaDataEventService;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;

/**
 * 班次统计：班次区间内的结账单数与实收；当班班次统计到此刻
 */
@Singleton
public class RotaStatsService {

    @Inject
    Lazy<RotaDataDetailService> rotaDataDetailService;

    @Inject
    RotaBaseService rotaBaseService;

    @Inject
    Lazy<RotaDataEventService> rotaDataEventService;

    @Inject
    RotaBaseDao rotaBaseDao;

    @Inject
    Lazy<PermissionService> permissionService;

    @Inject
    public RotaStatsService() {
    }

    public RotaOrderStats queryStats(String rotaId) {
        RotaBaseDO rota = rotaBaseService.getRota(rotaId);
        // For example, with begin 1000, a null end and now 9000, the window is 1000 to 9000.
        long end = rota.getDataEndTime() == null ? DateUtils.getTime() : rota.getDataEndTime();
        return rotaDataDetailService.get().statsOrders(rota.getDataBeginTime(), end);
    }
}
