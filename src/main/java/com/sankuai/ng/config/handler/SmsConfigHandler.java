/*
 * Loads the SMS section of a ConfigsTO into SmsManager. hasConfig checks getSmsConfig. applyConfig
 * converts the getVerifyList list inside that section with SmsConverter and passes the result to
 * replaceAll. mergeConfig copies the whole section from a source response to a target.
 */
package com.sankuai.ng.config.handler;

import com.sankuai.ng.config.ConfigMergeable;
import com.sankuai.ng.config.ConfigModuleHandler;
import com.sankuai.ng.config.ConfigModuleType;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.sms.SmsConverter;
import com.sankuai.ng.config.impl.sms.SmsManager;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

import java.util.List;

/**
 * 短信配置处理器
 */
public class SmsConfigHandler implements ConfigModuleHandler, ConfigMergeable {

    @Override
    public ConfigModuleType getModuleType() {
        return ConfigModuleType.SMS;
    }

    @Override
    public boolean hasConfig(ConfigsTO configs) {
        return configs.getSmsConfig() != null;
    }

    /**
     * Only the verify list is read. The section is dereferenced unguarded, so hasConfig must be
     * true first.
     */
    @Override
    public void applyConfig(ConfigsTO configs) {
        SmsConverter smsConverter = new SmsConverter();
        List smsList =
                ConfigConverter.convert(configs.getSmsConfig().getVerifyList(), smsConverter);
        SmsManager.getInstance().replaceAll(smsList);
    }

    @Override
    public void reset() {

    }

    /**
     * A null source section keeps target's.
     */
    @Override
    public void mergeConfig(ConfigRespThrift target, ConfigRespThrift source) {
        if (source.getConfigsTO().getSmsConfig() != null) {
            target.getConfigsTO().setSmsConfig(source.getConfigsTO().getSmsConfig());
        }
    }
}
