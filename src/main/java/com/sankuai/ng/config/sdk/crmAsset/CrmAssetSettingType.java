/*
 * 会员资产开关的类型：储值开关、手机号后四位默认搜索开关；类型串即资产设置里的 type。
 */
package com.sankuai.ng.config.sdk.crmAsset;

public enum CrmAssetSettingType {
    ASSET_CHARGE_SWITCH,
    MOBILE_INDEX_SEARCH_SWITCH;

    public String getType() {
        return name();
    }
}
