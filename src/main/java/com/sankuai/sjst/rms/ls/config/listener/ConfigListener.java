/*
 * On context start it first restores the global config version from the highest cv stored in the
 * table. It then registers a listener so that every MasterLoginEvent triggers a cloud sync of all
 * modules in ConfigModuleEnum. The sync passes a null cv, which syncByModules sends to the cloud
 * as "0" for each module. Any failure is logged and swallowed, leaving the stored configuration
 * and version as they were.
 */
package com.sankuai.sjst.rms.ls.config.listener;

import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.event.EventListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.event.MasterLoginEvent;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.config.service.impl.ResetCVService;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import lombok.extern.slf4j.Slf4j;

/**
 * 配置模块启动：从库中恢复配置版本；主收银登录后从云端同步全部需存储的模块（失败时沿用本地配置）。
 */
@Slf4j
@Singleton
public class ConfigListener extends AbstractLSContextListener {

    @Inject
    Lazy<IEventService> eventService;

    @Inject
    Lazy<ResetCVService> resetCVService;

    @Inject
    Lazy<ConfigServiceFacade.Iface> configServiceFacade;

    @Inject
    public ConfigListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        // This must come before any save, because save derives the next version from
        // ConfigConstants.cv.
        resetCVService.get().resetCv();
        eventService.get().addEventListener(MasterLoginEvent.class, new EventListener<MasterLoginEvent>() {
            @Override
            public void onEvent(MasterLoginEvent event) {
                try {
                    configServiceFacade.get().syncByModules(allModules(), null);
                } catch (Exception e) {
                    log.error("登录后同步云端配置失败，沿用本地配置", e);
                }
            }
        });
    }

    /**
     * Joins every module name with commas and no spaces; for example, names a, b and c give
     * "a,b,c", the format that parse splits.
     */
    static String allModules() {
        StringBuilder modules = new StringBuilder();
        for (ConfigModuleEnum configModule : ConfigModuleEnum.values()) {
            if (modules.length() > 0) {
                modules.append(',');
            }
            modules.append(configModule.getModule());
        }
        return modules.toString();
    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
    }
}
