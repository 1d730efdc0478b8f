/*
 * At context start it looks up ConfigDataSyncHandler in the container by class and runs one
 * download of settlement rules. If the container returns no handler it does nothing. Any error
 * from the download is logged so that startup continues. In both cases the rules already loaded
 * stay in place.
 */
package com.sankuai.sjst.rms.ls.config.sync;

import com.sankuai.sjst.local.server.utils.BeanUtils;
import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.config.service.ConfigDataSyncHandler;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import lombok.extern.slf4j.Slf4j;

/**
 * 启动时从云端同步一次记账规则（同步处理器按类名从容器取得）；连不上云端时沿用门店配置里的规则。
 */
@Slf4j
@Singleton
public class ConfigDataContextListener extends AbstractLSContextListener {

    @Inject
    public ConfigDataContextListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        ConfigDataSyncHandler handler = BeanUtils.getBean(ConfigDataSyncHandler.class);
        if (handler == null) {
            return;
        }
        try {
            handler.syncConfigData();
        } catch (Exception e) {
            log.error("同步记账规则失败", e);
        }
    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
    }
}
