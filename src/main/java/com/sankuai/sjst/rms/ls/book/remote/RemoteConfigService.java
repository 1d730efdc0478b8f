/*
 * A singleton that receives the config service facade by field injection. Its @Inject no-argument
 * constructor lets the injector build it before that field is filled.
 */
package com.sankuai.sjst.rms.ls.book.remote;

import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 收支模块对门店配置的访问
 */
@Singleton
public class RemoteConfigService {

    @Inject
    ConfigServiceFacade.Iface configServiceFacade;

    @Inject
    public RemoteConfigService() {
    }
}
