/*
 * 一类会员资产的开关：资产类型与开关状态（1 为开）。
 */
package com.sankuai.ng.config.sdk.crmAsset;

public class CrmAssetSetting {
    /**
     * Matched against CrmAssetSettingType strings; String equals is case-sensitive.
     */
    private String type;
    /**
     * Primitive, so an unset setting reads 0, which is not the on value 1.
     */
    private int switchStatus;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }
}
