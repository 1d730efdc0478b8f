/*
 * When the servlet context starts, subscribes to ConfigChangedEvent and then runs one refresh of
 * the quota totals. This keeps QUOTA_REMAINDER in line with the stored control configuration both
 * at boot and after each change. Refresh failures are logged and swallowed, in the event handler
 * and at startup alike, so none of them stops startup or escapes to the event service.
 */
package com.sankuai.sjst.rms.ls.control.listener;

import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.event.EventListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.config.event.ConfigChangedEvent;
import com.sankuai.sjst.rms.ls.control.service.ControlConfigService;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import lombok.extern.slf4j.Slf4j;

/**
 * 管控配置监听：启动时与管控模块配置变更后，按配置重写配额总数。
 */
@Slf4j
@Singleton
public class ControlConfigListener extends AbstractLSContextListener {

    @Inject
    IEventService eventService;

    @Inject
    ControlConfigService controlConfigService;

    @Inject
    public ControlConfigListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        eventService.addEventListener(ConfigChangedEvent.class, new EventListener<ConfigChangedEvent>() {
            @Override
            public void onEvent(ConfigChangedEvent event) {
                // Events for other config modules are ignored; only the control module triggers a
                // refresh.
                if (ConfigModuleEnum.CONTROL.getModule().equals(event.getModule())) {
                    try {
                        controlConfigService.refreshQuotaRemainders();
                    } catch (Exception e) {
                        log.error("更新配额总数失败", e);
                    }
                }
            }
        });
        try {
            controlConfigService.refreshQuotaRemainders();
        } catch (Exception e) {
            log.error("更新配额总数失败", e);
        }
    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
    }
}
