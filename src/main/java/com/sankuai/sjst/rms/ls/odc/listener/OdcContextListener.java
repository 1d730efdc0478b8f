/*
 * Purges local accept-task records at servlet startup and again after each master login event. It
 * keeps only rows modified in the last seven days. Dependencies are Lazy and are resolved only
 * when first used. Purge errors are logged and swallowed, so neither startup nor the login handler
 * fails because of them.
 */
package com.sankuai.sjst.rms.ls.odc.listener;

import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.event.EventListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.event.MasterLoginEvent;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.odc.helper.MsgSendHelper;
import com.sankuai.sjst.rms.ls.odc.service.OdcClearService;
import com.sankuai.sjst.rms.ls.odc.service.OdcConfigService;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import dagger.Lazy;
import lombok.extern.slf4j.Slf4j;

/**
 * 扫码点餐模块启动：启动时与每次主收银登录后清理 7 天前的接单任务记录
 */
@Slf4j
@Singleton
public class OdcContextListener extends AbstractLSContextListener {

    /**
     * Seven days, which is 604,800,000 milliseconds.
     */
    private static final long KEEP_MILLIS = TimeUnit.DAYS.toMillis(7);

    @Inject
    Lazy<IEventService> eventService;

    @Inject
    Lazy<ConfigServiceFacade.Iface> configServiceFacade;

    @Inject
    Lazy<OdcClearService> odcClearService;

    @Inject
    Lazy<OdcManager> odcManager;

    @Inject
    Lazy<MsgSendHelper> msgSendHelper;

    @Inject
    Lazy<OdcConfigService> odcConfigService;

    @Inject
    public OdcContextListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        // Runs synchronously before the listener is registered, so startup waits for the first
        // purge.
        clear();
        // Each later master login triggers another purge through the same clear method.
        eventService.get().addEventListener(MasterLoginEvent.class, new EventListener<MasterLoginEvent>() {
            @Override
            public void onEvent(MasterLoginEvent eventObject) {
                clear();
            }
        });
    }

    /**
     * Example: if now is T, rows with modify time below T minus 604,800,000 ms are deleted. Any
     * exception is caught here, including one from resolving the Lazy service. SQL errors do not
     * reach this point, because clearBefore already returns 0 on them.
     */
    private void clear() {
        try {
            odcClearService.get().clearBefore(DateUtils.getTime() - KEEP_MILLIS);
        } catch (Exception e) {
            log.error("清理接单任务记录失败", e);
        }
    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
    }
}
