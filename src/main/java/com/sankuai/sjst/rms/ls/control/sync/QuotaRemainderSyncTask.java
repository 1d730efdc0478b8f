package com.sankuai.sjst.rms.ls.control.sync;

import com.sankuai.sjst.ls.sync.AbstractPollingTask;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.control.service.ControlSyncService;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 定时向云端核对门店购买的配额总数（主收银登录时运行）；配额的占用仍只按本地管控配置校验。
 */
@Slf4j
@Singleton
public class QuotaRemainderSyncTask extends AbstractPollingTask {

    @Inject
    ControlSyncService controlSyncService;

    @Inject
    public QuotaRemainderSyncTask() {
    }

    @Override
    public void doAction() {
        if (!MasterPosContext.isLogin()) {
            return;
        }
        try {
            log.info("[QuotaRemainderSyncTask] 云端配额: {}", controlSyncService.pullQuotaRemainders());
        } catch (Exception e) {
            log.error("[QuotaRemainderSyncTask] 同步配额失败", e);
        }
    }
}
