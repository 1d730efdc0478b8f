/*
 * A polling task that uploads shifts and summaries through RotaSyncService.uploadRotas, but only
 * while the master POS is logged in. Any exception from a run is logged and swallowed, so rows
 * that were not uploaded stay unsynchronized and are retried on the next run.
 */
package com.sankuai.sjst.rms.ls.rota.sync;

import com.sankuai.sjst.ls.sync.AbstractPollingTask;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.rota.service.sync.RotaSyncService;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 定时上报未同步的班次与汇总（主收银登录时运行）
 */
@Slf4j
@Singleton
public class RotaDataSyncTask extends AbstractPollingTask {

    @Inject
    RotaSyncService rotaSyncService;

    @Inject
    public RotaDataSyncTask() {
    }

    /**
     * 主收银登录后才上报
     */
    @Override
    public boolean isPolling() {
        // Polling stops whenever the master POS is not logged in.
        return MasterPosContext.isLogin();
    }

    @Override
    public void doAction() {
        // Catching Exception keeps a failed upload from escaping doAction.
        try {
            rotaSyncService.uploadRotas();
        } catch (Exception e) {
            log.error("[RotaDataSyncTask] 上报失败", e);
        }
    }
}
