/*
 * Registers two handlers with the event service when the servlet context starts. A master login
 * starts a cloud download of sale plans. A config change for the goods module makes the sale plan
 * service cancel the plans of items that are no longer in the goods configuration.
 */
package com.sankuai.sjst.rms.ls.goods.listener;

import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.event.EventListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.event.MasterLoginEvent;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.config.event.ConfigChangedEvent;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanService;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import lombok.extern.slf4j.Slf4j;

/**
 * 售卖计划监听：主收银登录后从云端下载售卖计划；商品配置变更后取消已不存在商品的计划。
 */
@Slf4j
@Singleton
public class GoodsSalePlanListener extends AbstractLSContextListener {

    @Inject
    IEventService eventService;

    @Inject
    IGoodsSalePlanService goodsSalePlanService;

    @Inject
    public GoodsSalePlanListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        // The download's Boolean result is dropped here; downloadGoodsSalePlans catches and logs
        // its own exceptions.
        eventService.addEventListener(MasterLoginEvent.class, new EventListener<MasterLoginEvent>() {
            @Override
            public void onEvent(MasterLoginEvent event) {
                goodsSalePlanService.downloadGoodsSalePlans();
            }
        });
        eventService.addEventListener(ConfigChangedEvent.class, new EventListener<ConfigChangedEvent>() {
            @Override
            public void onEvent(ConfigChangedEvent event) {
                // The constant is on the left, so an event with a null module is ignored instead
                // of throwing.
                if (ConfigModuleEnum.GOODS.getModule().equals(event.getModule())) {
                    // cloudGoodsChangeHandle can throw TException or RmsException; catching them
                    // here keeps the failure inside onEvent.
                    try {
                        goodsSalePlanService.cloudGoodsChangeHandle();
                    } catch (Exception e) {
                        log.error("商品变更后处理售卖计划失败", e);
                    }
                }
            }
        });
    }

    /**
     * Nothing is unregistered on shutdown.
     */
    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
    }
}
