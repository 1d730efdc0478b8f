/*
 * Loads the on-account POS settings from a ConfigsTO into CreditConfigManager. hasConfig checks
 * getOnAccountPosConfig. applyConfig converts that section with CreditConverter into a CreditModel
 * and passes it to the manager's update. mergeConfig copies the section between responses.
 */
package com.sankuai.ng.config.handler;

import com.sankuai.ng.config.ConfigMergeable;
import com.sankuai.ng.config.ConfigModuleHandler;
import com.sankuai.ng.config.ConfigModuleType;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.credit.CreditConverter;
import com.sankuai.ng.config.impl.businessState.CreditConfigManager;
import com.sankuai.ng.config.sdk.credit.CreditModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

/**
 * 赊账配置
 */
public final class OnAccountConfigHandler implements ConfigModuleHandler, ConfigMergeable {

    @Override
    public ConfigModuleType getModuleType() {
        return ConfigModuleType.ON_CREDIT;
    }

    @Override
    public boolean hasConfig(ConfigsTO configs) {
        return configs.getOnAccountPosConfig() != null;
    }

    /**
     * There is no null guard here, so hasConfig must have returned true first.
     */
    @Override
    public void applyConfig(ConfigsTO configs) {
        CreditConverter converter = new CreditConverter();
        CreditModel creditModel = ConfigConverter.convert(configs.getOnAccountPosConfig(),
                converter);
        CreditConfigManager.getInstance().update(creditModel);
    }

    /**
     * Only a non-null source section overwrites target's. Both responses must carry a ConfigsTO.
     */
    @Override
    public void mergeConfig(ConfigRespThrift target, ConfigRespThrift source) {
        if (source.getConfigsTO().getOnAccountPosConfig() != null) {
            target.getConfigsTO().setOnAccountPosConfig(source.getConfigsTO().getOnAccountPosConfig());
        }
    }

    /**
     * Does nothing, so the manager keeps the last applied model.
     */
    @Override
    public void reset() {

    }
}
