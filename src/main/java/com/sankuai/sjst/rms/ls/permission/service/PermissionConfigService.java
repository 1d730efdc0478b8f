/*
 * Caches the permission module's configuration fetched from ConfigServiceFacade.
 * getPermissionConfig loads it on first use and reuses it afterwards; refresh drops it so the next
 * call fetches again.
 */
package com.sankuai.sjst.rms.ls.permission.service;

import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.permission.helper.PermissionHelper;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.thrift.TException;

/**
 * 权限配置：首次使用时从配置服务取权限模块的配置，权限配置变更后 refresh 清空，下次重新读取。
 */
@Singleton
public class PermissionConfigService {

    @Inject
    Lazy<ConfigServiceFacade.Iface> configServiceFacade;

    @Inject
    PermissionHelper permissionHelper;

    /**
     * Volatile, so a refresh or a load on one thread is seen by the others.
     */
    private volatile ConfigRespThrift permissionConfig;

    @Inject
    public PermissionConfigService() {
    }

    public ConfigRespThrift getPermissionConfig() throws TException {
        // Read once into a local, so a concurrent refresh cannot make this call return null after
        // the null check.
        ConfigRespThrift config = permissionConfig;
        if (config == null) {
            // Threads arriving together may each fetch, and the last one to write keeps its copy.
            // A TException leaves the cache empty.
            config = configServiceFacade.get().fetchByModule(ConfigModuleEnum.PERMISSION.getModule());
            permissionConfig = config;
        }
        return config;
    }

    public void refresh() {
        permissionConfig = null;
    }
}
