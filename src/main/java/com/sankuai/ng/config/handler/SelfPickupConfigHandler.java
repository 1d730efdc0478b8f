/*
 * Moves the self-pickup section of a ConfigsTO into SelfPickupConfigManager. hasConfig checks
 * getSelfPickupConfig. applyConfig converts the section with SelfPickupConverter into a
 * SelfPickupModel and calls update. mergeConfig copies the section from one response to another.
 * The methods do not depend on each other, so their order in the class carries no meaning.
 */
package com.sankuai.ng.config.handler;

import com.sankuai.ng.config.ConfigMergeable;
import com.sankuai.ng.config.ConfigModuleHandler;
import com.sankuai.ng.config.ConfigModuleType;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.selfpickup.SelfPickupConverter;
import com.sankuai.ng.config.impl.selfpickup.SelfPickupConfigManager;
import com.sankuai.ng.config.sdk.selfpickup.SelfPickupModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

/**
 * 自取码配置
 */
public class SelfPickupConfigHandler implements ConfigModuleHandler, ConfigMergeable {


    /**
     * Both responses must hold a ConfigsTO. A null section in source leaves target's in place.
     */
    @Override
    public void mergeConfig(ConfigRespThrift target, ConfigRespThrift source) {
        if (source.getConfigsTO().getSelfPickupConfig() != null) {
            target.getConfigsTO().setSelfPickupConfig(source.getConfigsTO().getSelfPickupConfig());
        }
    }

    @Override
    public ConfigModuleType getModuleType() {
        return ConfigModuleType.SELF_PICKUP;
    }

    @Override
    public boolean hasConfig(ConfigsTO configs) {
        return configs.getSelfPickupConfig() != null;
    }

    /**
     * The method is guarded, so it is a no-op when the section is absent.
     */
    @Override
    public void applyConfig(ConfigsTO configs) {
        if (configs.getSelfPickupConfig() != null) {
            SelfPickupConverter selfPickupConverter = new SelfPickupConverter();
            SelfPickupModel selfPickupModel = ConfigConverter.convert(configs.getSelfPickupConfig(),selfPickupConverter);
            SelfPickupConfigManager.getInstance().update(selfPickupModel);
        }
    }

    @Override
    public void reset() {

    }
}
