/*
 * Passes the getPayConfig section of a ConfigsTO to PayStateConfigManager. hasConfig tests that section
 * for null. applyConfig converts it with PayStateConverter into a PayStateModel and calls update.
 * mergeConfig copies the section from a source response into a target one. The module type is
 * PAY_STATE, and the section read is getPayConfig, which is separate from the getPosPaymentConfig
 * section handled by PosPaymentConfigHandler.
 */
package com.sankuai.ng.config.handler;

import com.sankuai.ng.config.ConfigMergeable;
import com.sankuai.ng.config.ConfigModuleHandler;
import com.sankuai.ng.config.ConfigModuleType;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.payState.PayStateConverter;
import com.sankuai.ng.config.impl.businessState.PayStateConfigManager;
import com.sankuai.ng.config.sdk.payState.PayStateModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

/**
 * 收银配置
 */
public final class PayStateConfigHandler implements ConfigModuleHandler, ConfigMergeable {

    @Override
    public ConfigModuleType getModuleType() {
        return ConfigModuleType.PAY_STATE;
    }

    @Override
    public boolean hasConfig(ConfigsTO configs) {
        return configs.getPayConfig() != null;
    }

    /**
     * The section is read unguarded, so hasConfig must be true beforehand.
     */
    @Override
    public void applyConfig(ConfigsTO configs) {
        PayStateConverter payStateConverter = new PayStateConverter();
        PayStateModel payStateModel = ConfigConverter.convert(configs.getPayConfig(), payStateConverter);
        PayStateConfigManager.getInstance().update(payStateModel);
    }

    /**
     * A null section in source keeps target's.
     */
    @Override
    public void mergeConfig(ConfigRespThrift target, ConfigRespThrift source) {
        if (source.getConfigsTO().getPayConfig() != null) {
            target.getConfigsTO().setPayConfig(source.getConfigsTO().getPayConfig());
        }
    }

    @Override
    public void reset() {

    }

}
