/*
 * Polling task that calls InterimAuthService.upload on each run while the master POS is logged in.
 * Exceptions are logged instead of thrown, and grants left pending are picked up by a later run.
 */
package com.sankuai.sjst.rms.ls.permission.sync;

import com.sankuai.sjst.ls.sync.AbstractPollingTask;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.permission.db.dao.InterimAuthActionDao;
import com.sankuai.sjst.rms.ls.permission.db.dao.InterimAuthDao;
import com.sankuai.sjst.rms.ls.permission.service.InterimAuthService;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 定时上报临时授权（主收银登录时运行）。
 */
@Slf4j
@Singleton
public class UploadInterimAuthTask extends AbstractPollingTask {

    @Inject
    InterimAuthDao interimAuthDao;

    @Inject
    InterimAuthActionDao interimAuthActionDao;

    @Inject
    InterimAuthService interimAuthService;

    @Inject
    public UploadInterimAuthTask() {
    }

    @Override
    public void doAction() {
        // Without a master login no upload is attempted, and pending grants wait in the database.
        if (!MasterPosContext.isLogin()) {
            return;
        }
        try {
            interimAuthService.upload();
        } catch (Exception e) {
            log.error("[UploadInterimAuthTask] 上报失败", e);
        }
    }
}
