/*
 * 会员资产设置的类型，CrmAssetSetting.type 按此比对。
 */
package com.sankuai.ng.config.sdk.crmAsset;

public enum CrmAssetSettingType {
    /** 资产充值开关 */
    ASSET_CHARGE_SWITCH("ASSET_CHARGE_SWITCH"),
    /** 手机号后四位搜索开关 */
    MOBILE_INDEX_SEARCH_SWITCH("MOBILE_INDEX_SEARCH_SWITCH");

    /**
     * Each string equals its constant's name(), yet matching should use getType(), since renaming
     * a constant changes name() but not the stored string.
     */
    private final String type;

    CrmAssetSettingType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
