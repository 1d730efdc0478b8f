/*
 * Cancellation kind with a numeric code, a string externalCode and display text. Only whole-order
 * cancellation exists.
 */
package com.sankuai.ng.waimai.sdk.api.bean.enumeration;

import com.sankuai.ng.common.annotation.Keep;

import io.reactivex.annotations.Nullable;

/**
 * @Description 退单类型
 */
@Keep
public enum UnifiedWmOrderCancelTypeEnum {

    /**
     * 整单取消
     */
    WHOLE(1, "normal", "整单取消");

    /**
     * 默认值，返回 WHOLE
     */
    public final static UnifiedWmOrderCancelTypeEnum DEFAULT = WHOLE;

    private final int code;

    /**
     * String form of the type, "normal" for WHOLE, kept alongside the numeric code.
     */
    private final String externalCode;

    private final String description;

    UnifiedWmOrderCancelTypeEnum(int code, String externalCode, String description) {
        this.code = code;
        this.externalCode = externalCode;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getExternalCode() {
        return externalCode;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Because WHOLE is also DEFAULT, this returns 1 whether it is given WHOLE or null.
     */
    public static int getCode(@Nullable UnifiedWmOrderCancelTypeEnum unified) {
        return unified != null ? unified.getCode() : DEFAULT.getCode();
    }


}
