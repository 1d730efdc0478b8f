/*
 * Turns the mandatory-dish section of a ConfigsTO into models held by MandatoryDishManager.
 * hasConfig reports whether that section exists. applyConfig converts the section's setting list
 * and gives the result to the manager. mergeConfig copies the section from one response into
 * another.
 */
package com.sankuai.ng.config.handler;

import com.sankuai.ng.config.ConfigMergeable;
import com.sankuai.ng.config.ConfigModuleHandler;
import com.sankuai.ng.config.ConfigModuleType;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.mandatoryDish.MandatoryDishItemConverter;
import com.sankuai.ng.config.impl.mandatoryDish.MandatoryDishManager;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

import java.util.List;

/**
 * 必点菜配置处理器
 */
public class MandatoryDishConfigHandler implements ConfigModuleHandler, ConfigMergeable {

    @Override
    public ConfigModuleType getModuleType() {
        return ConfigModuleType.MANDATORY_DISH;
    }

    @Override
    public boolean hasConfig(ConfigsTO configs) {
        return configs.getMandatoryDishesConfig() != null;
    }

    /**
     * The section is read without a null check, so this must only run when hasConfig is true. A
     * new converter is built on every call, so no converter state carries over between applies.
     */
    @Override
    public void applyConfig(ConfigsTO configs) {
        MandatoryDishItemConverter mandatoryDishItemConverter = new MandatoryDishItemConverter();
        List mandatoryDishModels = ConfigConverter
                .convert(configs.getMandatoryDishesConfig().getMDSettingTOs(), mandatoryDishItemConverter);
        MandatoryDishManager.getInstance().replaceAll(mandatoryDishModels);
    }

    @Override
    public void reset() {
    }

    /**
     * A null section in source leaves target's own section in place. Both responses must carry a
     * ConfigsTO.
     */
    @Override
    public void mergeConfig(ConfigRespThrift target, ConfigRespThrift source) {
        if (source.getConfigsTO().getMandatoryDishesConfig() != null) {
            target.getConfigsTO().setMandatoryDishesConfig(source.getConfigsTO().getMandatoryDishesConfig());
        }
    }
}
