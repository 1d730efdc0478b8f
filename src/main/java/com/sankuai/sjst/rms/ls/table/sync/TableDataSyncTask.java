/*
 * Each poll uploads table activities and statuses through TableSyncService, but only while the
 * master POS is logged in. Any failure is logged and kept inside doAction.
 */
package com.sankuai.sjst.rms.ls.table.sync;

import com.sankuai.sjst.ls.sync.AbstractPollingTask;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.table.service.TableSyncService;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 定时上报桌台活动与桌台状态（主收银登录时运行）。
 */
@Slf4j
@Singleton
public class TableDataSyncTask extends AbstractPollingTask {

    @Inject
    TableSyncService tableSyncService;

    @Inject
    public TableDataSyncTask() {
    }

    @Override
    public void doAction() {
        if (!MasterPosContext.isLogin()) {
            return;
        }
        try {
            tableSyncService.upload();
        } catch (Exception e) {
            log.error("[TableDataSyncTask] 上报失败", e);
        }
    }
}
