/*
 * Feeds the POS payment section of a ConfigsTO into PayConfigManager. hasConfig checks
 * getPosPaymentConfig. applyConfig converts the getPosPaymentList inside that section with
 * PosPaymentConverter and passes the result to replaceAll. mergeConfig moves the whole section
 * between responses.
 */
package com.sankuai.ng.config.handler;

import com.sankuai.ng.config.ConfigMergeable;
import com.sankuai.ng.config.ConfigModuleHandler;
import com.sankuai.ng.config.ConfigModuleType;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.pay.PosPaymentConverter;
import com.sankuai.ng.config.impl.pay.PayConfigManager;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

import java.util.List;

/**
 * 收款方式配置处理器
 */
public class PosPaymentConfigHandler implements ConfigModuleHandler, ConfigMergeable {

    @Override
    public ConfigModuleType getModuleType() {
        return ConfigModuleType.PAY;
    }

    @Override
    public boolean hasConfig(ConfigsTO configs) {
        return configs.getPosPaymentConfig() != null;
    }

    /**
     * The null check makes this a no-op when the section is absent. Only the list inside the
     * section is converted; no other field of the section is read here.
     */
    @Override
    public void applyConfig(ConfigsTO configs) {
        if (configs.getPosPaymentConfig() != null) {
            PosPaymentConverter converter = new PosPaymentConverter();
            List posPayments = ConfigConverter.convert(configs.getPosPaymentConfig().getPosPaymentList(), converter);
            PayConfigManager.getInstance().replaceAll(posPayments);
        }
    }

    /**
     * Target's section is replaced only when source has one.
     */
    @Override
    public void mergeConfig(ConfigRespThrift target, ConfigRespThrift source) {
        if (source.getConfigsTO().getPosPaymentConfig() != null) {
            target.getConfigsTO().setPosPaymentConfig(source.getConfigsTO().getPosPaymentConfig());
        }
    }

    @Override
    public void reset() {
    }
}
