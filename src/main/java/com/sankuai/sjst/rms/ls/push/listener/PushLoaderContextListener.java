/*
 * At context start, registers a MasterLoginEvent listener that runs PushServer.retry. Stored
 * messages still unexpired at login are then resent without waiting for the next polling pass.
 * Rows deleted at the preceding logout are not resent.
 */
package com.sankuai.sjst.rms.ls.push.listener;

import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.event.EventListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.event.MasterLoginEvent;
import com.sankuai.sjst.rms.ls.push.PushServer;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

/**
 * 主收银登录后把上次未送达、未过期的存库消息重发一遍。
 */
@Singleton
public class PushLoaderContextListener extends AbstractLSContextListener {

    @Inject
    Lazy<PushServer> pushServer;

    @Inject
    Lazy<IEventService> eventService;

    @Inject
    public PushLoaderContextListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        eventService.get().addEventListener(MasterLoginEvent.class, new EventListener<MasterLoginEvent>() {
            @Override
            public void onEvent(MasterLoginEvent event) {
                // retry catches its own SQLException, so a database failure is logged rather than
                // thrown back to the event service.
                pushServer.get().retry();
            }
        });
    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
    }
}
