/*
 * Answers other modules' questions about whether a moment has been handed over, using the data end
 * time of the store's last finished shift. A time counts as finished when it is at or before that
 * end. If there is no finished shift, or its end time is null, no time counts as finished.
 */
package com.sankuai.sjst.rms.ls.rota.service;

import com.sankuai.sjst.rms.ls.rota.domain.RotaBaseDO;
import com.sankuai.sjst.rms.ls.rota.interfaces.RotaRemoteService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 交班模块对其他模块的查询：按最近一次交班的统计区间终点判断某时刻是否已交班
 */
@Singleton
public class RotaRemoteServiceImpl implements RotaRemoteService {

    @Inject
    RotaBaseService rotaBaseService;

    @Inject
    public RotaRemoteServiceImpl() {
    }

    @Override
    public boolean isRotaFinished(int poiId, long time) {
        Long latest = getLatestRotaTime(poiId);
        // The bound is inclusive: a time equal to the last end counts as finished.
        return latest != null && time <= latest;
    }

    @Override
    public Long getLatestRotaTime(int poiId) {
        RotaBaseDO last = rotaBaseService.queryLastFinishedRota(poiId);
        return last == null ? null : last.getDataEndTime();
    }
}
