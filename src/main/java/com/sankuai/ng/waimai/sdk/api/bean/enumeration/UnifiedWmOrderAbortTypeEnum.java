/*
 * Whether an order is in a cancel-or-refund flow, and which one: 0 none, 1 cancellation, 2 refund.
 */
package com.sankuai.ng.waimai.sdk.api.bean.enumeration;

import com.sankuai.ng.common.annotation.Keep;

import io.reactivex.annotations.Nullable;

/**
 * @Description: 外卖取退流程类型
 */
@Keep
public enum UnifiedWmOrderAbortTypeEnum {

    NONE(0, "不在取退流程中"),
    CANCELLATION(1, "取消"),
    REFUNDING(2, "退款"),
    ;

    /**
     * 默认值，返回无流程
     */
    public final static UnifiedWmOrderAbortTypeEnum DEFAULT = NONE;

    private final int code;
    private final String description;

    UnifiedWmOrderAbortTypeEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Null counts as not being in a flow and returns 0, the same code NONE reports.
     */
    public static int getCode(@Nullable UnifiedWmOrderAbortTypeEnum unified) {
        return unified != null ? unified.getCode() : DEFAULT.getCode();
    }

}
