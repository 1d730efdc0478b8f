/*
 * Feeds the takeaway section of a ConfigsTO into TakeAwayManager. hasConfig checks
 * getTakeawayConfig. applyConfig converts the section with TakeAwayConverter into a TakeAwayModel
 * and calls update. mergeConfig copies the section from a source response into a target.
 */
package com.sankuai.ng.config.handler;

import com.sankuai.ng.config.ConfigMergeable;
import com.sankuai.ng.config.ConfigModuleHandler;
import com.sankuai.ng.config.ConfigModuleType;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.takeAway.TakeAwayConverter;
import com.sankuai.ng.config.impl.takeAway.TakeAwayManager;
import com.sankuai.ng.config.sdk.takeAway.TakeAwayModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

public class TakeAwayConfigHandler implements ConfigModuleHandler, ConfigMergeable {

    @Override
    public ConfigModuleType getModuleType() {
        return ConfigModuleType.TAKE_AWAY;
    }

    @Override
    public boolean hasConfig(ConfigsTO configs) {
        return configs.getTakeawayConfig() != null;
    }

    /**
     * There is no null guard, so run this only after hasConfig returns true. A new converter is
     * built on every call.
     */
    @Override
    public void applyConfig(ConfigsTO configs) {
        TakeAwayConverter takeAwayConverter = new TakeAwayConverter();
        TakeAwayModel takeAwayModel = ConfigConverter.convert(configs.getTakeawayConfig(), takeAwayConverter);
        TakeAwayManager.getInstance().update(takeAwayModel);
    }

    /**
     * If target has a section and source has none, target keeps its own. If both have one,
     * source's replaces it.
     */
    @Override
    public void mergeConfig(ConfigRespThrift target, ConfigRespThrift source) {
        if (source.getConfigsTO().getTakeawayConfig() != null) {
            target.getConfigsTO().setTakeawayConfig(source.getConfigsTO().getTakeawayConfig());
        }
    }

    @Override
    public void reset() {
    }
}
