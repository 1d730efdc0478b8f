/*
 * Fetches the store's print configs once, as a first-login asynchronous task, by calling
 * ConfigService.refresh. progress reports 0 until that call returns and 100 afterwards.
 */
package com.sankuai.sjst.rms.ls.print.common.listener;

import com.sankuai.sjst.rms.ls.login.FirstLoginAsyncTask;
import com.sankuai.sjst.rms.ls.print.service.ConfigService;
import com.sankuai.sjst.rms.ls.print.service.JobService;
import com.sankuai.sjst.rms.ls.print.service.ReceiptService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 首次登录的异步任务：从云端取门店的打印方案
 */
@Singleton
public class PrintLoginTask extends FirstLoginAsyncTask {

    @Inject
    ConfigService configService;

    @Inject
    ReceiptService receiptService;

    @Inject
    JobService jobService;

    /**
     * volatile so that progress, which may be read on another thread, sees the write made by run.
     * If refresh throws, done stays false and progress stays 0.
     */
    private volatile boolean done;

    @Inject
    public PrintLoginTask() {
    }

    @Override
    public String name() {
        return "打印方案";
    }

    @Override
    public int progress() {
        return done ? 100 : 0;
    }

    @Override
    public void run() throws Exception {
        configService.refresh();
        done = true;
    }
}
