/*
 * Sits between callers and RotaBaseDao for shift rows. Plain queries pass straight through. The
 * get variants turn a missing row into an RmsException, and queryFinishedRotas rejects a reversed
 * time range. Writes go through save or update. Each first stamps the timestamps and clears the
 * sync flag in touch, then writes the row, then posts a change through RotaEventService.
 */
package com.sankuai.sjst.rms.ls.rota.service;

import com.sankuai.sjst.local.server.db.entity.SyncFlagEnum;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaBaseDao;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaLoginInfoDao;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaSummaryDao;
import com.sankuai.sjst.rms.ls.rota.domain.RotaBaseDO;
import com.sankuai.sjst.rms.ls.rota.remote.RotaConfigRemote;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaEventService;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;

/**
 * 班次的基本读写：当班班次、按 id 查询、最近一次交班、交班历史；写入时标记待上传并发出班次变化事件
 */
@Singleton
public class RotaBaseService {

    @Inject
    RotaBaseDao rotaBaseDao;

    @Inject
    RotaSummaryDao rotaSummaryDao;

    @Inject
    RotaLoginInfoDao rotaLoginInfoDao;

    @Inject
    RotaEventService rotaEventService;

    @Inject
    Lazy<RotaConfigRemote> rotaConfigRemote;

    @Inject
    public RotaBaseService() {
    }

    /**
     * Returns null when there is no on-duty shift; getOnDutyRota throws instead.
     */
    public RotaBaseDO queryOnDutyRota(int poiId, Integer accountId) {
        return rotaBaseDao.queryOnDuty(poiId, accountId);
    }

    /**
     * 当班班次，无则抛 ROTA_NO_SHIFT
     */
    public RotaBaseDO getOnDutyRota(int poiId, Integer accountId) {
        RotaBaseDO rota = rotaBaseDao.queryOnDuty(poiId, accountId);
        if (rota == null) {
            throw new RmsException(ExceptionCode.ROTA_NO_SHIFT);
        }
        return rota;
    }

    /**
     * 按班次 id 查询，不存在抛 ROTA_NOT_EXIST
     */
    public RotaBaseDO getRota(String rotaId) {
        // A null id goes straight to the same ROTA_NOT_EXIST error without querying.
        RotaBaseDO rota = rotaId == null ? null : rotaBaseDao.queryByRotaId(rotaId);
        if (rota == null) {
            throw new RmsException(ExceptionCode.ROTA_NOT_EXIST);
        }
        return rota;
    }

    public RotaBaseDO queryLastFinishedRota(int poiId) {
        return rotaBaseDao.queryLastFinished(poiId);
    }

    public List<RotaBaseDO> queryFinishedRotas(int poiId, long beginTime, long endTime) {
        // Equal bounds are allowed and match shifts handed over at exactly that moment.
        if (beginTime > endTime) {
            throw new RmsException(ExceptionCode.ROTA_PARAM_ERROR);
        }
        return rotaBaseDao.queryFinishedBetween(poiId, beginTime, endTime);
    }

    /**
     * 今日（自然日）开班的班次数加一
     */
    public int nextRotaNo(int poiId) {
        // The count covers every shift opened since today's start, whatever its status. For
        // example, two shifts already opened today give the next shift number 3.
        return (int) rotaBaseDao.countEstablishedSince(poiId, DateUtils.getTodayStartTime()) + 1;
    }

    public void save(RotaBaseDO rota) {
        // touch runs before the write so the stored row carries the new times and the unsynced
        // flag. The event is posted only if the write returns, because a thrown
        // DataAccessException skips it.
        touch(rota);
        rotaBaseDao.save(rota);
        rotaEventService.postRotaChanged(rota);
    }

    public void update(RotaBaseDO rota) {
        touch(rota);
        rotaBaseDao.update(rota);
        rotaEventService.postRotaChanged(rota);
    }

    private static void touch(RotaBaseDO rota) {
        long now = DateUtils.getTime();
        // An existing createdTime is kept, so update never moves the creation time.
        if (rota.getCreatedTime() == null) {
            rota.setCreatedTime(now);
        }
        rota.setModifyTime(now);
        rota.setSyncFlag(SyncFlagEnum.NO_SYNCHRONIZED.getValue());
    }
}
