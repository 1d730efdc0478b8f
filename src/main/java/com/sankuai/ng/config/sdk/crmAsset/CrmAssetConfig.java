/*
 * 会员资产配置的读取接口：当前配置，以及某类资产开关是否打开（无配置时取默认值）。
 */
package com.sankuai.ng.config.sdk.crmAsset;

public interface CrmAssetConfig {

    CrmAssetSettings getConfig();

    /**
     * type takes a string, so pass a CrmAssetSettingType through its getType().
     */
    boolean isSwitchOnByType2(String type, boolean def);
}
