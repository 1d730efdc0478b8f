/*
 * Singleton implementation of CloudConfigService that receives the config-center client through
 * injection.
 */
package com.sankuai.sjst.rms.ls.print.service.impl;

import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.print.service.CloudConfigService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 门店云端打印的配置，从配置中心（ConfigServiceFacade）读取
 */
@Singleton
public class CloudConfigServiceImpl implements CloudConfigService {

    /**
     * Filled by field injection after the empty injectable constructor has created the singleton.
     */
    @Inject
    ConfigServiceFacade.Iface configServiceFacade;

    @Inject
    public CloudConfigServiceImpl() {
    }
}
