/*
 * Singleton that holds an injected ConfigServiceFacade client for the handset module and declares
 * no methods.
 */
package com.sankuai.sjst.rms.ls.dcb.service;

import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 点菜宝用到的门店配置，从配置中心（ConfigServiceFacade）读取
 */
@Singleton
public class ConfigService {

    @Inject
    ConfigServiceFacade.Iface configServiceFacade;

    @Inject
    public ConfigService() {
    }
}
