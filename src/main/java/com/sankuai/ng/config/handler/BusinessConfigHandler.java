/*
 * 把配置应答里的经营设置（posBusinessSettingConfig）转成 BusinessConfig3 交给 BusinessConfigProvider，
 * 后者重建记录与方案索引后发出 BUSINESS 配置更新事件；合并时新应答没有经营设置则保留原有的。
 */
package com.sankuai.ng.config.handler;

import com.sankuai.ng.config.ConfigMergeable;
import com.sankuai.ng.config.ConfigModuleHandler;
import com.sankuai.ng.config.ConfigModuleType;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.business.BusinessConverter;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

/**
 * 经营配置处理器
 */
public class BusinessConfigHandler implements ConfigModuleHandler, ConfigMergeable {

    @Override
    public ConfigModuleType getModuleType() {
        // BUSINESS is the module type this handler reports through getModuleType.
        return ConfigModuleType.BUSINESS;
    }

    @Override
    public boolean hasConfig(ConfigsTO configs) {
        // Only the presence of the business-setting section is checked here; its contents are not
        // inspected.
        return configs.getPosBusinessSettingConfig() != null;
    }

    @Override
    public void applyConfig(ConfigsTO configs) {
        // Conversion finishes before the provider is called, so BusinessConfigProvider gets one
        // fully built BusinessConfig3 in a single update call.
        BusinessConfig3 businessConfig = ConfigConverter.convert(configs.getPosBusinessSettingConfig(), new BusinessConverter());
        BusinessConfigProvider.getInstance().update(businessConfig);
    }

    @Override
    public void mergeConfig(ConfigRespThrift target, ConfigRespThrift source) {
        // The section is replaced as one object, never merged field by field. When source lacks
        // it, target keeps its earlier one. Both responses need a non-null ConfigsTO, since
        // getConfigsTO is dereferenced without a check.
        if (source.getConfigsTO().getPosBusinessSettingConfig() != null) {
            target.getConfigsTO().setPosBusinessSettingConfig(source.getConfigsTO().getPosBusinessSettingConfig());
        }
    }

    @Override
    public void reset() {
    }
}
