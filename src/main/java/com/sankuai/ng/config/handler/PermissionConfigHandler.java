/*
 * Loads the permission section of a ConfigsTO into RolePermissionManager. hasConfig checks
 * getPermissionConfig. applyConfig converts that section with a fresh PermissionConverter into a
 * PermissionModel and passes it to loadConfig. mergeConfig copies the section from one response
 * into another.
 */
package com.sankuai.ng.config.handler;

import com.sankuai.ng.config.ConfigMergeable;
import com.sankuai.ng.config.ConfigModuleHandler;
import com.sankuai.ng.config.ConfigModuleType;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.role.PermissionConverter;
import com.sankuai.ng.config.impl.role.RolePermissionManager;
import com.sankuai.ng.config.sdk.role.PermissionModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

/**
 * 权限配置
 */
public class PermissionConfigHandler implements ConfigModuleHandler, ConfigMergeable {

    @Override
    public ConfigModuleType getModuleType() {
        return ConfigModuleType.PERMISSION;
    }

    @Override
    public boolean hasConfig(ConfigsTO configs) {
        return configs.getPermissionConfig() != null;
    }

    /**
     * Expects hasConfig to have returned true, because the section goes straight to the converter
     * without a null check.
     */
    @Override
    public void applyConfig(ConfigsTO configs) {
        PermissionModel model = ConfigConverter.convert(configs.getPermissionConfig(), new PermissionConverter() );
        RolePermissionManager.getInstance().loadConfig(model);
    }

    /**
     * When source lacks the section, target keeps its own.
     */
    @Override
    public void mergeConfig(ConfigRespThrift target, ConfigRespThrift source) {
        if (source.getConfigsTO().getPermissionConfig() != null) {
            target.getConfigsTO().setPermissionConfig(source.getConfigsTO().getPermissionConfig());
        }
    }

    @Override
    public void reset() {

    }
}
