/*
 * Passes the section read through getDiancanConfig from a ConfigsTO into ScanOrderManager.
 * hasConfig tests that section. applyConfig converts it with ScanOrderConverter into a
 * ScanOrderModel and calls update. mergeConfig copies the section between responses. The module
 * type reported is SCAN_ORDER, and the data behind it is the getDiancanConfig section.
 */
package com.sankuai.ng.config.handler;

import com.sankuai.ng.config.ConfigMergeable;
import com.sankuai.ng.config.ConfigModuleHandler;
import com.sankuai.ng.config.ConfigModuleType;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.scan.ScanOrderConverter;
import com.sankuai.ng.config.impl.scan.ScanOrderManager;
import com.sankuai.ng.config.sdk.scan.ScanOrderModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

public class ScanOrderConfigHandler implements ConfigModuleHandler, ConfigMergeable {
    @Override
    public ConfigModuleType getModuleType() {
        return ConfigModuleType.SCAN_ORDER;
    }

    @Override
    public boolean hasConfig(ConfigsTO configs) {
        return configs.getDiancanConfig() != null;
    }

    /**
     * There is no null guard, so hasConfig must be true first.
     */
    @Override
    public void applyConfig(ConfigsTO configs) {
        ScanOrderModel scanOrderModel = ConfigConverter.convert(configs.getDiancanConfig(), new ScanOrderConverter());
        ScanOrderManager.getInstance().update(scanOrderModel);
    }

    @Override
    public void mergeConfig(ConfigRespThrift target, ConfigRespThrift source) {
        if (source.getConfigsTO().getDiancanConfig() != null) {
            target.getConfigsTO().setDiancanConfig(source.getConfigsTO().getDiancanConfig());
        }
    }

    @Override
    public void reset() {
    }
}
