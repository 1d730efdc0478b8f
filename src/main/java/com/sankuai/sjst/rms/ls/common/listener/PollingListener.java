/*
 * Ties the local server's sync polling to the servlet context lifecycle. On startup it subscribes
 * to SyncEvent so that each event triggers an immediate poll through LocalServerPollingManager,
 * then initializes and starts the regular polling. On shutdown it stops the polling.
 */
package com.sankuai.sjst.rms.ls.common.listener;

import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.ls.sync.LocalServerPollingManager;
import com.sankuai.sjst.ls.sync.event.SyncEvent;
import com.sankuai.sjst.rms.ls.common.event.EventListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@Singleton
public class PollingListener extends AbstractLSContextListener {

    /**
     * The service is resolved on the first get() inside contextInitialized, not when the listener
     * is constructed.
     */
    @Inject
    Lazy<IEventService> eventService;

    @Inject
    public PollingListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        // 订阅数据变更事件， 触发事件做即时轮询
        eventService.get().addEventListener(SyncEvent.class, new EventListener<SyncEvent>() {
            @Override
            public void onEvent(SyncEvent event) {
                // The event is handed straight to the polling manager, so a data change is polled
                // right away instead of at the next scheduled run.
                LocalServerPollingManager.doTaskImmediately(event);
            }
        });
        // 轮询初始化
        LocalServerPollingManager.init();
        LocalServerPollingManager.start();

    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
        LocalServerPollingManager.stop();
    }
}
