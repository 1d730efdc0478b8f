/*
 * Starts Logan logging with the application context, then schedules a base-info report labelled
 * with the app-start message, in that order on the calling thread.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.erp.waiter.init.loganlog.LoganInitHelper;
import com.sankuai.ng.common.init.BaseInitTask;
import com.sankuai.ng.common.utils.AppContext;

/**
 * 日志初始化
 *
 */

public class LogInitTask extends BaseInitTask {
    @Override
    public String getName() {
        return "LogInit";
    }

    @Override
    public void execute() {
        LoganInitHelper.initLogging(AppContext.getContext());
        LoganInitHelper.scheduleBaseInfoReport("软件启动");
    }
}
