/*
 * Resets ConfirmModeCache at both ends of the servlet context lifecycle, so a restarted module
 * starts with no confirm mode cached from an earlier run.
 */
package com.sankuai.sjst.rms.ls.wm.listener;

import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.wm.cache.ConfirmModeCache;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

/**
 * 外卖模块启动：清空接单方式缓存，停止时同样清空
 */
@Singleton
public class WmListener extends AbstractLSContextListener {

    @Inject
    IEventService eventService;

    @Inject
    ConfirmModeCache confirmModeCache;

    @Inject
    public WmListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent sce) {
        confirmModeCache.clear();
    }

    @Override
    public void contextDestroyed(ServletContextEvent sce) {
        // Clearing on shutdown as well leaves nothing cached between a stop and the next start.
        confirmModeCache.clear();
    }
}
