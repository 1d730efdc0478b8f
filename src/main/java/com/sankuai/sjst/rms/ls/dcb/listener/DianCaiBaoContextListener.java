/*
 * Ties the station's lifetime to the servlet context. Startup hands off to
 * DianCaiBaoStartService.start and shutdown to its stop; the class does no other work.
 */
package com.sankuai.sjst.rms.ls.dcb.listener;

import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.dcb.service.DianCaiBaoStartService;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsService;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

/**
 * 点菜宝模块启动：交给点菜宝启动服务
 */
@Singleton
public class DianCaiBaoContextListener extends AbstractLSContextListener {

    @Inject
    DianCaiBaoStartService dianCaiBaoStartService;

    @Inject
    IGoodsService goodsService;

    @Inject
    IEventService eventService;

    @Inject
    public DianCaiBaoContextListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent sce) {
        // start resets the download status and gives the goods service to the manager before it
        // connects the station, so it runs before any handset message is handled.
        dianCaiBaoStartService.start();
    }

    @Override
    public void contextDestroyed(ServletContextEvent sce) {
        dianCaiBaoStartService.stop();
    }
}
