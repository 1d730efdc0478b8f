/*
 * Registers print startup work when the servlet context starts. PrintLoginTask is queued as a
 * first-login asynchronous task. A login-init listener is added for the SYNC operation type, and
 * on each run it calls ConfigService.refresh. contextDestroyed does nothing.
 */
package com.sankuai.sjst.rms.ls.print.common.listener;

import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.login.LoginInitContext;
import com.sankuai.sjst.rms.ls.login.LoginInitListener;
import com.sankuai.sjst.rms.ls.login.LoginInitManager;
import com.sankuai.sjst.rms.ls.login.to.LoginInitResp;
import com.sankuai.sjst.rms.ls.print.service.ConfigService;
import com.sankuai.sjst.rms.ls.print.service.JobService;
import com.sankuai.sjst.rms.ls.print.service.PrinterExtraService;
import com.sankuai.sjst.rms.ls.print.service.ReceiptService;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import lombok.extern.slf4j.Slf4j;

/**
 * 打印模块启动：登记首登异步任务（取打印方案），并在之后每次登录初始化时刷新打印方案
 */
@Slf4j
@Singleton
public class PrintContextListener extends AbstractLSContextListener {

    @Inject
    IEventService eventService;

    @Inject
    ConfigService configService;

    @Inject
    ReceiptService receiptService;

    @Inject
    PrinterExtraService printerExtraService;

    @Inject
    JobService jobService;

    @Inject
    PrintLoginTask printLoginTask;

    @Inject
    public PrintContextListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent sce) {
        // The task fetches the print configs on first login. The listener below refreshes them on
        // each SYNC login initialization.
        LoginInitManager.addFirstLoginAsyncTask(printLoginTask);
        // The anonymous listener reads configService from this singleton when it runs, by which
        // point injection has set the field.
        LoginInitManager.addListener(LoginInitManager.OperationType.SYNC, new LoginInitListener() {
            @Override
            public void run(LoginInitContext context, LoginInitResp resp) throws Exception {
                // run declares throws Exception, so a failure in refresh propagates to
                // LoginInitManager instead of being caught here.
                configService.refresh();
            }

            @Override
            public String name() {
                return "刷新打印方案";
            }

            @Override
            public boolean needFirstLogin() {
                // false is the value LoginInitManager reads for this listener. What that value
                // controls is decided by the manager.
                return false;
            }
        });
    }

    @Override
    public void contextDestroyed(ServletContextEvent sce) {
    }
}
