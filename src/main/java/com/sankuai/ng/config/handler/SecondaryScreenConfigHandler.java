/*
 * Feeds the secondary-screen section of a ConfigsTO into ScreenManager. hasConfig checks
 * getSecondaryScreenConfig. applyConfig converts the section with ScreenConverter into a
 * ScreenModel and calls the manager's update. mergeConfig copies the section from a source
 * response into a target.
 */
package com.sankuai.ng.config.handler;

import com.sankuai.ng.config.ConfigMergeable;
import com.sankuai.ng.config.ConfigModuleHandler;
import com.sankuai.ng.config.ConfigModuleType;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.screen.ScreenConverter;
import com.sankuai.ng.config.impl.screen.ScreenManager;
import com.sankuai.ng.config.sdk.screen.ScreenModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

/**
 * 副屏配置处理器
 */
public class SecondaryScreenConfigHandler implements ConfigModuleHandler, ConfigMergeable {


    @Override
    public ConfigModuleType getModuleType() {
        return ConfigModuleType.SECONDARY_SCREEN;
    }

    @Override
    public boolean hasConfig(ConfigsTO configs) {
        return configs.getSecondaryScreenConfig() != null;
    }

    /**
     * The guard repeats the hasConfig test. A call with no section therefore does nothing, and the
     * manager keeps its previous model.
     */
    @Override
    public void applyConfig(ConfigsTO configs) {
        if (configs.getSecondaryScreenConfig() != null) {
            ScreenConverter screenConverter = new ScreenConverter();
            ScreenModel screenModel = ConfigConverter.convert(configs.getSecondaryScreenConfig(),screenConverter);
            ScreenManager.getInstance().update(screenModel);
        }
    }

    /**
     * Only a non-null source section replaces target's.
     */
    @Override
    public void mergeConfig(ConfigRespThrift target, ConfigRespThrift source) {
        if (source.getConfigsTO().getSecondaryScreenConfig() != null) {
            target.getConfigsTO().setSecondaryScreenConfig(source.getConfigsTO().getSecondaryScreenConfig());
        }
    }

    @Override
    public void reset() {

    }
}
