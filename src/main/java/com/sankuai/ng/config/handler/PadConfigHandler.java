/*
 * Carries the PAD section of a ConfigsTO into PadConfigManager. hasConfig checks getPadConfig.
 * applyConfig converts the section with PadConverter into a PadModel and hands it to the manager's
 * applyConfig. mergeConfig copies the section from a source response to a target one.
 */
package com.sankuai.ng.config.handler;

import com.sankuai.ng.config.ConfigMergeable;
import com.sankuai.ng.config.ConfigModuleHandler;
import com.sankuai.ng.config.ConfigModuleType;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.pad.PadConverter;
import com.sankuai.ng.config.impl.pad.PadConfigManager;
import com.sankuai.ng.config.sdk.pad.PadModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

/**
 * PAD配置处理器
 */
public class PadConfigHandler implements ConfigModuleHandler, ConfigMergeable {
    
    @Override
    public ConfigModuleType getModuleType() {
        return ConfigModuleType.PAD;
    }
    
    @Override
    public boolean hasConfig(ConfigsTO configs) {
        return configs.getPadConfig() != null;
    }
    
    /**
     * Unlike the guarded handlers in this package, this method has no null check, so it must only
     * run when hasConfig is true.
     */
    @Override
    public  void applyConfig(ConfigsTO configs){
        PadConverter converter = new PadConverter();
        PadModel pad = ConfigConverter.convert(configs.getPadConfig(), converter);
        PadConfigManager.getInstance().applyConfig(pad);
    }
    
    /**
     * A missing section in source keeps target's existing one.
     */
    @Override
    public void mergeConfig(ConfigRespThrift target, ConfigRespThrift source) {
        if (source.getConfigsTO().getPadConfig() != null) {
            target.getConfigsTO().setPadConfig(source.getConfigsTO().getPadConfig());
        }
    }

    @Override
    public void reset() {
    }
    
}
