/*
 * Thin adapter between the servlets and ConfigServiceFacade.Iface. Each method forwards to one
 * facade call and returns its result unchanged, so facade exceptions reach the caller. Only
 * fetchByCv alters its input, and sync and syncByModule read stored rows rather than calling the
 * cloud.
 */
package com.sankuai.sjst.rms.ls.config.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;

import org.apache.thrift.TException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 门店配置接口：各端取配置版本、取某版本之后变更的配置、取全部配置（同步）、按模块取配置、服务费配置。
 */
@RestController
@Singleton
public class ConfigController {

    @Inject
    ConfigServiceFacade.Iface configServiceFacade;

    @Inject
    public ConfigController() {
    }

    public Long cv() throws TException {
        return configServiceFacade.getCv();
    }

    public ConfigRespThrift fetchByCv(Long cv) throws TException {
        // A null cv becomes 0, which fetchByCv treats as a request for every stored module.
        return configServiceFacade.fetchByCv(cv == null ? 0 : cv);
    }

    public ConfigRespThrift sync() throws TException {
        return configServiceFacade.fetchAll();
    }

    public ConfigRespThrift syncByModule(String modules) throws TException {
        return configServiceFacade.fetchByModules(modules);
    }

    public ConfigRespThrift fetch(String module) throws TException {
        return configServiceFacade.fetchByModule(module);
    }

    public ConfigRespThrift fetchServiceFee() throws TException {
        return configServiceFacade.fetchByModule(ConfigModuleEnum.SERVICE_FEE.getModule());
    }
}
