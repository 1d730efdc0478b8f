/*
 * At startup, clears the linked-version rule cache and then asks LinkedVersionService to resync. A
 * failed resync is logged as a warning and does not stop startup.
 */
package com.sankuai.sjst.rms.ls.login.listener;

import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.login.cache.LinkedVersionConfigsCache;
import com.sankuai.sjst.rms.ls.login.service.LinkedVersionService;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import lombok.extern.slf4j.Slf4j;

/**
 * 启动时从库中重新读入联动升级规则（主收银登录时再向云端拉取）。
 */
@Slf4j
@Singleton
public class LinkedVersionListener extends AbstractLSContextListener {

    @Inject
    Lazy<LinkedVersionService> linkedVersionService;

    @Inject
    Lazy<LinkedVersionConfigsCache> linkedVersionConfigsCache;

    @Inject
    public LinkedVersionListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        // Cleared first, so the next lookup reads the rules from the database, even if the resync
        // below fails.
        linkedVersionConfigsCache.get().refresh();
        try {
            // Any exception is caught here, leaving the rules already in the database in force.
            linkedVersionService.get().resync();
        } catch (Exception e) {
            log.warn("拉取联动升级规则失败，沿用本地规则", e);
        }
    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
    }
}
