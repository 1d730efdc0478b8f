/*
 * Exposes a registry key and one check of whether smart POS configuration is enabled.
 */
package com.sankuai.ng.business.setting.common.interfaces.smartpos;

/**
 * 智能收款配置服务接口
 */
public interface ISmartPosConfigService {
    String SERVICE_KEY = "KEY_SETTING_SMART_POS_CONFIG_SERVICE";

    boolean isSmartPosConfigEnabled();
}
