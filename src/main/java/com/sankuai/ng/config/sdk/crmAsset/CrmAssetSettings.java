/*
 * 会员资产配置：各类资产的开关设置。
 */
package com.sankuai.ng.config.sdk.crmAsset;

import java.util.List;

public class CrmAssetSettings {
    /**
     * Stored and returned by reference: setAssetSettings keeps the caller's list, so later changes
     * to it show through getAssetSettings; null until set.
     */
    private List<CrmAssetSetting> assetSettings;

    public List<CrmAssetSetting> getAssetSettings() {
        return assetSettings;
    }

    public void setAssetSettings(List<CrmAssetSetting> assetSettings) {
        this.assetSettings = assetSettings;
    }
}
