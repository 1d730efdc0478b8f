/*
 * Starts two order background jobs when the servlet context comes up. One is a periodic cleanup of
 * old synchronized orders on a shared scheduled pool. The other is a hook on the login-init SYNC
 * stage that pulls the latest orders from the server, but only on the first login. Both callbacks
 * reach their services through Lazy, so the services are resolved only when a job actually runs.
 */
package com.sankuai.sjst.rms.ls.order.listener;

import com.sankuai.sjst.local.server.utils.ThreadUtil;
import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.login.LoginInitContext;
import com.sankuai.sjst.rms.ls.login.LoginInitListener;
import com.sankuai.sjst.rms.ls.login.LoginInitManager;
import com.sankuai.sjst.rms.ls.login.to.LoginInitResp;
import com.sankuai.sjst.rms.ls.order.service.OrderClearService;
import com.sankuai.sjst.rms.ls.order.service.OrderSyncService;

import dagger.Lazy;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import lombok.extern.slf4j.Slf4j;

@Singleton
@Slf4j
public class OrderContextListener extends AbstractLSContextListener {

    @Inject
    Lazy<OrderClearService> orderClearService;

    @Inject
    Lazy<OrderSyncService> syncService;

    @Inject
    public OrderContextListener() {

    }

    @Override
    public void contextInitialized(ServletContextEvent sce) {
        // 定时任务，每30分钟清理已同步完成的旧订单
        ThreadUtil.getScheduledThreadPool().scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                orderClearService.get().clearOldSynchronizedOrders();
            }
        }, 90L, 30 * 60L, TimeUnit.SECONDS);

        //LoginInitManager的订阅
        LoginInitManager.addListener(LoginInitManager.OperationType.SYNC, new LoginInitListener() {
            @Override
            public void run(LoginInitContext context, LoginInitResp resp) throws Exception {
                //第一次启动拉取最新的订单
                if (context.isFirstLogin()) {
                    log.info("首次启动拉取订单开始");
                    syncService.get().pullOrders();
                }
            }

            @Override
            public String name() {
                // This label is the name the login-init manager sees for this step.
                return "首次启动拉取订单";
            }

            @Override
            public boolean needFirstLogin() {
                // Returning true declares that this step needs the first-login condition, and the
                // body checks isFirstLogin again before it pulls.
                return true;
            }
        });
    }

    @Override
    public void contextDestroyed(ServletContextEvent sce) {

    }
}
