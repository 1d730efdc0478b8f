/*
 * Loads the staff section of a ConfigsTO into StaffConfigManager. hasConfig checks getStaffConfig.
 * applyConfig converts the section with StaffConverter into one StaffModel, flattens it with
 * toList and passes that list to replaceAll. mergeConfig copies the section between responses.
 */
package com.sankuai.ng.config.handler;

import com.sankuai.ng.config.ConfigMergeable;
import com.sankuai.ng.config.ConfigModuleHandler;
import com.sankuai.ng.config.ConfigModuleType;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.staff.StaffConverter;
import com.sankuai.ng.config.impl.staff.StaffConfigManager;
import com.sankuai.ng.config.sdk.staff.StaffModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

/**
 * 员工配置
 */
public class StaffConfigHandler implements ConfigModuleHandler, ConfigMergeable {

    @Override
    public ConfigModuleType getModuleType() {
        return ConfigModuleType.STAFF;
    }

    @Override
    public boolean hasConfig(ConfigsTO configs) {
        return configs.getStaffConfig() != null;
    }

    /**
     * Requires hasConfig to be true. The manager receives staffModel.toList(), not the model
     * itself.
     */
    @Override
    public void applyConfig(ConfigsTO configs) {
        StaffConverter converter = new StaffConverter();
        StaffModel staffModel = ConfigConverter.convert(configs.getStaffConfig(), converter);
        StaffConfigManager.getInstance().replaceAll(staffModel.toList());
    }

    /**
     * Source's section replaces target's only when it is non-null.
     */
    @Override
    public void mergeConfig(ConfigRespThrift target, ConfigRespThrift source) {
        if (source.getConfigsTO().getStaffConfig() != null) {
            target.getConfigsTO().setStaffConfig(source.getConfigsTO().getStaffConfig());
        }
    }

    @Override
    public void reset() {

    }
}
