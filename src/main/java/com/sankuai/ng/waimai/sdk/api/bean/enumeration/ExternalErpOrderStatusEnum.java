/*
 * ERP-side order statuses, each with a numeric code and Chinese display text. They run from
 * awaiting acceptance (1000) through finished (1300) to cancelled or refunded (1400), with unknown
 * at 1999.
 */
package com.sankuai.ng.waimai.sdk.api.bean.enumeration;

import com.sankuai.ng.common.annotation.Keep;

import io.reactivex.annotations.Nullable;

/**
 * 外卖ERP订单状态枚举
 */
@Keep
public enum ExternalErpOrderStatusEnum {
    /**
     * 待接单
     */
    ERP_RECEIVED(1000, "待接单"),
    /**
     * 已接单，待配送
     */
    ERP_CONFIRMED(1100, "待配送"),
    /**
     * 配送中
     */
    ERP_DELIVERING(1200, "配送中"),
    /**
     * 已完成
     */
    ERP_FINISHED(1300, "已完成"),
    /**
     * 订单已取消或退款
     */
    ERP_REFUNDED_OR_CANCELLED(1400, "已取消已退款"),

    /**
     * Marks an order whose cancellation or refund is still in progress.
     */
    ERP_REFUNDING_OR_CANCELLING(1200,"取消退款中"),
    /**
     * 未知状态
     */
    ERP_UNKNOWN(1999, "未知状态");

    public static final ExternalErpOrderStatusEnum DEFAULT = ERP_UNKNOWN;

    private final int code;

    private final String description;

    ExternalErpOrderStatusEnum(int code, String description) {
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
     * Null-tolerant code lookup: null yields the code of DEFAULT, which is ERP_UNKNOWN's 1999.
     */
    public static int getCode(@Nullable ExternalErpOrderStatusEnum externalErpOrderStatusEnum) {
        return externalErpOrderStatusEnum != null ? externalErpOrderStatusEnum.getCode() : DEFAULT.getCode();
    }
}
