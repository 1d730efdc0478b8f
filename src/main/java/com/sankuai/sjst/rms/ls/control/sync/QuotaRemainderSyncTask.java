/*
 * 定时向云端取门店购买的配额总数并记入日志（主收银登录时运行）；配额的占用按本地存的管控配置校验
 * （配置同步存下管控模块后由 ControlConfigListener 重写配额总数），本任务不改本地配额。
 */
package com.sankuai.sjst.rms.ls.control.sync;

import com.sankuai.sjst.ls.sync.AbstractPollingTask;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.control.service.ControlSyncService;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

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
        // Returns without any cloud call until the master POS is logged in.
        if (!MasterPosContext.isLogin()) {
            return;
        }
        try {
            // The whole remainder list is written to the info log on every successful poll.
            log.info("[QuotaRemainderSyncTask] 云端配额: {}", controlSyncService.pullQuotaRemainders());
        } catch (Exception e) {
            // Failures are logged and swallowed, so no exception leaves doAction.
            log.error("[QuotaRemainderSyncTask] 同步配额失败", e);
        }
    }
}
