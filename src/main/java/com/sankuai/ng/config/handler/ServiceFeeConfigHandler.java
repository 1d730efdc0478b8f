/*
 * Loads the service-fee section of a ConfigsTO into ServiceFeeManager. hasConfig checks
 * getServiceFeeConfig. applyConfig converts the tableServiceFees list inside that section
 * with ServiceFeeConverter and passes the result to replaceAll. mergeConfig copies the whole
 * section between responses.
 */
package com.sankuai.ng.config.handler;

import com.sankuai.ng.config.ConfigMergeable;
import com.sankuai.ng.config.ConfigModuleHandler;
import com.sankuai.ng.config.ConfigModuleType;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.serviceFee.ServiceFeeConverter;
import com.sankuai.ng.config.impl.serviceFee.ServiceFeeManager;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

import java.util.List;

/**
 * 服务费配置处理器
 */
public class ServiceFeeConfigHandler implements ConfigModuleHandler, ConfigMergeable {

    @Override
    public ConfigModuleType getModuleType() {
        return ConfigModuleType.SERVICE_FEE;
    }

    @Override
    public boolean hasConfig(ConfigsTO configs) {
        return configs.getServiceFeeConfig() != null;
    }

    /**
     * Only the V2 list inside the section is read. The section is dereferenced without a null
     * check, so hasConfig must be true first.
     */
    @Override
    public void applyConfig(ConfigsTO configs) {
        ServiceFeeConverter serviceFeeConverter = new ServiceFeeConverter();
        List serviceFeeModels = ConfigConverter
                .convert(configs.getServiceFeeConfig().getTableServiceFees(), serviceFeeConverter);

        ServiceFeeManager.getInstance().replaceAll(serviceFeeModels);
    }

    /**
     * Merges the whole section, not just the V2 list. A null source section keeps target's.
     */
    @Override
    public void mergeConfig(ConfigRespThrift target, ConfigRespThrift source) {
        if (source.getConfigsTO().getServiceFeeConfig() != null) {
            target.getConfigsTO().setServiceFeeConfig(source.getConfigsTO().getServiceFeeConfig());
        }
    }

    @Override
    public void reset() {
    }
}
