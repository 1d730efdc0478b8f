/*
 * 自提配置的设置项；类型码作 SelfPickupModel.getSettings() 的键。
 */
package com.sankuai.ng.config.sdk.selfpickup;

import com.sankuai.ng.config.sdk.TypedEnum;

/**
 * Setting keys with explicit codes. Read the settings map with getType, not ordinal. SWITCH has
 * code 1.
 */
public enum SelfPickupType implements TypedEnum {
    SWITCH(1);

    private final int type;

    SelfPickupType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
