/*
 * Scans all stored config rows, skipping null versions, and sets the global ConfigConstants.cv to
 * the highest version, or to 0 if the table is empty.
 */
package com.sankuai.sjst.rms.ls.config.service.impl;

import com.sankuai.sjst.rms.ls.config.constants.ConfigConstants;
import com.sankuai.sjst.rms.ls.config.db.dao.CashierConfigDao;
import com.sankuai.sjst.rms.ls.config.domain.CashierConfigDO;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 恢复配置版本：取库中各模块配置的最大版本作为当前配置版本（启动时用）。
 */
@Singleton
public class ResetCVService {

    @Inject
    CashierConfigDao cashierConfigDao;

    @Inject
    public ResetCVService() {
    }

    public long resetCv() {
        long cv = 0;
        for (CashierConfigDO row : cashierConfigDao.queryAll()) {
            if (row.getCv() != null) {
                cv = Math.max(cv, row.getCv());
            }
        }
        // save derives the next version as this value plus one.
        ConfigConstants.cv = cv;
        return cv;
    }
}
