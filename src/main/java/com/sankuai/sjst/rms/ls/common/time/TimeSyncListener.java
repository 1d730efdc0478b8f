/*
 * Ties TimeManager's lifetime to the servlet context: contextInitialized creates the instance from
 * a TimeConfig given null and logs it, and contextDestroyed shuts down whatever getInstance
 * returns.
 */
package com.sankuai.sjst.rms.ls.common.time;

import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import lombok.extern.slf4j.Slf4j;

/**
 * 校时：服务启动时建立 TimeManager（时间取自校时 SDK 校准后的时钟），DateUtils 与监控的重置校时接口从此读它；
 * 服务停止时关闭
 */
@Slf4j
@Singleton
public class TimeSyncListener extends AbstractLSContextListener {

    @Inject
    public TimeSyncListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        // Must happen before any code reads TimeManager.getInstance(), including the shutdown in
        // contextDestroyed.
        TimeManager.createInstance(new TimeConfig(null));
        log.info("time manager created");
    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
        TimeManager.getInstance().shutdown();
    }
}
