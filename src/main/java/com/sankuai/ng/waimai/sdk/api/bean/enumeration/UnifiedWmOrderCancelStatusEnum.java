/*
 * Status of a customer's cancellation request: 0 none or withdrawn, 1 requested, 2 agreed or won
 * in arbitration, 3 rejected or lost in arbitration, 4 under customer-service arbitration.
 */
package com.sankuai.ng.waimai.sdk.api.bean.enumeration;

import com.sankuai.ng.common.annotation.Keep;

import io.reactivex.annotations.Nullable;

/**
 * @Description 取消订单申请状态
 */
@Keep
public enum UnifiedWmOrderCancelStatusEnum {

    /**
     * 未申请退单，或者用户撤销取消订单申请
     */
    NO_CANCEL(0, "未申请退单，或者用户撤销取消订单申请"),
    /**
     * 发起取消订单
     */
    APPLIED(1, "发起取消订单"),
    /**
     * 确认取消订单，或者仲裁取消订单成功
     */
    AGREED(2, "确认取消订单，或者仲裁取消订单成功"),
    /**
     * 驳回取消订单，或者仲裁取消订单失败
     */
    REJECTED(3, "驳回取消订单，或者仲裁取消订单失败"),
    /**
     * 客服仲裁中
     */
    ARBITRATING(4, "客服仲裁中");

    /**
     * 默认值，返回未申请退单
     */
    public final static UnifiedWmOrderCancelStatusEnum DEFAULT = NO_CANCEL;

    private final int code;
    private final String description;

    UnifiedWmOrderCancelStatusEnum(int code, String description) {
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
     * Null is treated as no request and yields 0, matching NO_CANCEL. There is no reverse lookup
     * from a code.
     */
    public static int getCode(@Nullable UnifiedWmOrderCancelStatusEnum unified) {
        return unified != null ? unified.getCode() : DEFAULT.getCode();
    }
}
