/*
 * Converts between integer status codes and the enabled or disabled state of a payment
 * configuration.
 */
package com.sankuai.ng.config.sdk.pay;

import com.sankuai.ng.config.sdk.TypedEnum;

/**
 * 付款配置状态枚举
 */
public enum PayConfigStatusEnum implements TypedEnum {
    /**
     * 付款配置状态->启用
     */
    ENABLE(1),
    /**
     * 付款配置状态->禁用
     */
    DISABLE(2);

    private int status;

    PayConfigStatusEnum(int status) {
        this.status = status;
    }

    @Override
    public int getType() {
        return status;
    }

    public static PayConfigStatusEnum getType(int status){
        if (status == 1){
            return ENABLE;
        } else {
            // Every code other than 1, including 0 and negative values, is read as DISABLE.
            return DISABLE;
        }
    }

}
