/*
 * Hooks the rota module into server start-up. When the servlet context initialises, it registers
 * two listeners on the shared event service, one for RotaChangeEvent and one for MasterLoginEvent.
 * Both listeners run the same upload of pending shift data through RotaSyncService. Exceptions
 * from the upload are logged and go no further, so the code that posted the event does not see
 * them. Context shutdown does nothing.
 */
package com.sankuai.sjst.rms.ls.rota.listener;

import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.event.EventListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.event.MasterLoginEvent;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaBaseDao;
import com.sankuai.sjst.rms.ls.rota.service.RotaDataDetailService;
import com.sankuai.sjst.rms.ls.rota.service.RotaValidateService;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaChangeEvent;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaEventService;
import com.sankuai.sjst.rms.ls.rota.service.sync.RotaSyncService;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import dagger.Lazy;
import lombok.extern.slf4j.Slf4j;

/**
 * 交班模块启动：班次变化（开班、交班）与主收银登录后，把未上报的班次数据上报云端
 */
@Slf4j
@Singleton
public class RotaListener extends AbstractLSContextListener {

    /**
     * Each Lazy dependency is built on its first get() and then reused, so constructing the
     * listener does not build them.
     */
    @Inject
    Lazy<IEventService> eventService;

    @Inject
    Lazy<ConfigServiceFacade.Iface> configServiceFacade;

    @Inject
    Lazy<RotaValidateService> rotaValidateService;

    @Inject
    Lazy<RotaBaseDao> rotaBaseDao;

    @Inject
    Lazy<RotaEventService> rotaEventService;

    @Inject
    Lazy<RotaSyncService> rotaSyncService;

    @Inject
    Lazy<RotaDataDetailService> rotaDataDetailService;

    @Inject
    public RotaListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        // The anonymous listener ignores the event's contents. Any shift change simply triggers a
        // full upload call.
        eventService.get().addEventListener(RotaChangeEvent.class, new EventListener<RotaChangeEvent>() {
            @Override
            public void onEvent(RotaChangeEvent eventObject) {
                upload();
            }
        });
        eventService.get().addEventListener(MasterLoginEvent.class, new EventListener<MasterLoginEvent>() {
            @Override
            public void onEvent(MasterLoginEvent eventObject) {
                upload();
            }
        });
    }

    private void upload() {
        try {
            rotaSyncService.get().uploadRotas();
        } catch (Exception e) {
            log.error("交班数据上报失败", e);
        }
    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
    }
}
