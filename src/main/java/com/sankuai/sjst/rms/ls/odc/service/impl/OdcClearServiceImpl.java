/*
 * Deletes local accept-task rows older than a cutoff through the DAO and reports how many were
 * removed.
 */
package com.sankuai.sjst.rms.ls.odc.service.impl;

import com.sankuai.sjst.rms.ls.odc.db.dao.OdcOrderBaseDao;
import com.sankuai.sjst.rms.ls.odc.service.OdcClearService;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 删除过期的接单任务记录
 */
@Slf4j
@Singleton
public class OdcClearServiceImpl implements OdcClearService {

    @Inject
    OdcOrderBaseDao odcOrderBaseDao;

    @Inject
    public OdcClearServiceImpl() {
    }

    @Override
    public int clearBefore(long beforeTime) {
        try {
            int count = odcOrderBaseDao.deleteModifiedBefore(beforeTime);
            log.info("清理接单任务记录 {} 条, beforeTime={}", count, beforeTime);
            return count;
        } catch (SQLException e) {
            log.error("清理接单任务记录失败", e);
            return 0;
        }
    }
}
