/*
 * Servlet context listener that registers a MasterLoginEvent handler at startup, so that each
 * master login calls ServiceExpireService.pull(). Both dependencies are Lazy and are resolved only
 * when contextInitialized or the handler first calls get().
 */
package com.sankuai.sjst.rms.ls.market.listener;

import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.event.EventListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.event.MasterLoginEvent;
import com.sankuai.sjst.rms.ls.market.service.ServiceExpireService;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import lombok.extern.slf4j.Slf4j;

@Singleton
@Slf4j
public class ServiceExpireListener extends AbstractLSContextListener {

    /**
     * The event service is obtained on the first get() in contextInitialized, not when the
     * listener is built.
     */
    @Inject
    Lazy<IEventService> eventService;

    @Inject
    Lazy<ServiceExpireService> serviceExpireService;

    @Inject
    public ServiceExpireListener() {

    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        //登录后需要更新到期服务套餐列表
        eventService.get().addEventListener(MasterLoginEvent.class, new EventListener<MasterLoginEvent>() {
            @Override
            public void onEvent(MasterLoginEvent eventObject) {
                log.info("登陆后更新到期服务列表");
                // Runs on every login event, not at startup, and the service is resolved here on
                // first use.
                serviceExpireService.get().pull();
            }
        });
    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {

    }

}
