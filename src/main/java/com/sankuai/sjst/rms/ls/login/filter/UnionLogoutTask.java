/*
 * A polling task that calls UnionLogoutService.retry once per run. The schedule comes from
 * AbstractPollingTask.
 */
package com.sankuai.sjst.rms.ls.login.filter;

import com.sankuai.sjst.ls.sync.AbstractPollingTask;
import com.sankuai.sjst.rms.ls.login.service.UnionLogoutService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 定时重试云端作废登出设备的 token。
 */
@Singleton
public class UnionLogoutTask extends AbstractPollingTask {

    @Inject
    UnionLogoutService unionLogoutService;

    @Inject
    public UnionLogoutTask() {
    }

    @Override
    public void doAction() {
        unionLogoutService.retry();
    }
}
