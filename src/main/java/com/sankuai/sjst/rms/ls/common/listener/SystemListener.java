/*
 * Applies process-wide settings when the servlet context starts: it fixes the JVM default time
 * zone and installs the logger factory that AppLog uses. Shutdown does nothing.
 */
package com.sankuai.sjst.rms.ls.common.listener;

import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.log.Logger;
import com.sankuai.ng.common.log.LoggerFactory;
import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.storage.CommonLog;

import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

/**
 * 系统配置
 */
@Singleton
public class SystemListener extends AbstractLSContextListener {

    @Inject
    public SystemListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        // A fixed +08:00 offset with no daylight saving. Every later default-zone formatting in
        // the JVM uses it, such as the logTime value built in ErrorReportAppender.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        AppLog.install(new LoggerFactory() {
            @Override
            public Logger createLogger() {
                // Each createLogger call returns a new CommonLog.
                return new CommonLog();
            }
        });
    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {

    }
}
