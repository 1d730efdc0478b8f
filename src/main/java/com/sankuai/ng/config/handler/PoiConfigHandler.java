/*
 * Copies the POI section of a ConfigsTO into PoiManager. hasConfig checks getPoiConfig.
 * applyConfig converts the section with PoiConverter into a PoiModel and calls the manager's
 * update. mergeConfig carries the section from a source response into a target. Each apply builds
 * a new converter, so nothing is shared between calls.
 */
package com.sankuai.ng.config.handler;

import com.sankuai.ng.config.ConfigMergeable;
import com.sankuai.ng.config.ConfigModuleHandler;
import com.sankuai.ng.config.ConfigModuleType;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.poi.PoiConverter;
import com.sankuai.ng.config.impl.poi.PoiManager;
import com.sankuai.ng.config.sdk.poi.PoiModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

public class PoiConfigHandler implements ConfigModuleHandler, ConfigMergeable {

    @Override
    public ConfigModuleType getModuleType() {
        return ConfigModuleType.POI;
    }

    @Override
    public boolean hasConfig(ConfigsTO configs) {
        return configs.getPoiConfig() != null;
    }

    /**
     * There is no null guard, so run this only after hasConfig returns true.
     */
    @Override
    public void applyConfig(ConfigsTO configs) {
        PoiModel poiModel = ConfigConverter.convert(configs.getPoiConfig(), new PoiConverter());
        PoiManager.getInstance().update(poiModel);
    }

    @Override
    public void mergeConfig(ConfigRespThrift target, ConfigRespThrift source) {
        if (source.getConfigsTO().getPoiConfig() != null) {
            target.getConfigsTO().setPoiConfig(source.getConfigsTO().getPoiConfig());
        }
    }

    @Override
    public void reset() {

    }
}
