/*
 * Keeps the billing rules in IBillingDataServiceImpl in step with the stored billing module. It
 * loads them once on start and reloads them whenever a ConfigChangedEvent names the billing
 * module. Loading reads the local table through fetchByModule, takes the billing config from
 * ConfigsTO and replaces the rule list. When the module is not stored, fetchByModule throws and
 * the error is only logged, so the current rules stay. A billing config that exists but has null
 * rules clears the list.
 */
package com.sankuai.sjst.rms.ls.config.sync;

import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.cloud.response.LSConfigRuleResq;
import com.sankuai.sjst.rms.ls.common.event.EventListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.config.event.ConfigChangedEvent;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.config.service.IBillingDataServiceImpl;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import lombok.extern.slf4j.Slf4j;

/**
 * 门店配置的记账规则（billing 模块）：启动时与该模块配置变更后交给收入折扣计算。
 */
@Slf4j
@Singleton
public class BillingConfigContextListener extends AbstractLSContextListener {

    @Inject
    IEventService eventService;

    @Inject
    ConfigServiceFacade.Iface configServiceFacade;

    @Inject
    public BillingConfigContextListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        eventService.addEventListener(ConfigChangedEvent.class, new EventListener<ConfigChangedEvent>() {
            @Override
            public void onEvent(ConfigChangedEvent event) {
                if (ConfigModuleEnum.BILLING.getModule().equals(event.getModule())) {
                    loadBillingConfig();
                }
            }
        });
        // updateRules replaces rather than merges, so the most recent of this load and
        // ConfigDataSyncHandler's download decides the rules.
        loadBillingConfig();
    }

    private void loadBillingConfig() {
        try {
            ConfigRespThrift resp = configServiceFacade.fetchByModule(ConfigModuleEnum.BILLING.getModule());
            LSConfigRuleResq config = resp == null || resp.getConfigsTO() == null ? null : resp.getConfigsTO().getBillingConfig();
            if (config != null) {
                IBillingDataServiceImpl.updateRules(config.getSettlementRuleDTOS());
            }
        } catch (Exception e) {
            log.error("读取记账规则配置失败", e);
        }
    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
    }
}
