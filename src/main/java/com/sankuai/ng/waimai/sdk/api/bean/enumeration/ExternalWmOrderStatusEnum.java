/*
 * Deprecated set of delivery-order statuses with codes and display text. They run from awaiting
 * acceptance (1000) through confirmed, preparing, prepared, delivering, delivered and finished to
 * cancelled or refunded (1500), with unknown at 1999.
 */
package com.sankuai.ng.waimai.sdk.api.bean.enumeration;

import com.sankuai.ng.common.annotation.Keep;

import io.reactivex.annotations.Nullable;

/**
 * 外卖订单状态枚举
 */
@Deprecated
@Keep
public enum ExternalWmOrderStatusEnum {
    /**
     * 待接单
     */
    EXT_RECEIVED(1000, "待接单"),
    /**
     * 商户已接单，待制作
     */
    EXT_CONFIRMED(1100, "待制作"),
    /**
     * 待出餐
     */
    EXT_PREPARING(1125, "待出餐"),
    /**
     * 待配送
     */
    EXT_PREPARED(1150, "待配送"),
    /**
     * 配送中
     */
    EXT_DELIVERING(1200, "配送中"),
    /**
     * 已送达
     */
    EXT_DELIVERED(1300, "已送达"),
    /**
     * 已完成
     */
    EXT_FINISHED(1400, "已完成"),
    /**
     * 已取消（退款）
     */
    EXT_REFUNDED_OR_CANCELLED(1500, "已取消退款"),
    /**
     * 取消退款中，已废弃
     */
    @Deprecated
    EXT_REFUNDING_OR_CANCELLING(1600, "取消退款中"),

    /**
     * 未知状态
     */
    EXT_UNKNOWN(1999, "未知状态");

    public static final ExternalWmOrderStatusEnum DEFAULT = EXT_UNKNOWN;

    private final int code;

    private final String description;

    ExternalWmOrderStatusEnum(int code, String description) {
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
     * getCode(null) gives 1999. The same number means different states here and in
     * ExternalErpOrderStatusEnum: 1300 is delivered here but finished there, and 1400 is finished
     * here but cancelled there.
     */
    public static int getCode(@Nullable ExternalWmOrderStatusEnum externalWmOrderStatusEnum) {
        return externalWmOrderStatusEnum != null ? externalWmOrderStatusEnum.getCode() : DEFAULT.getCode();
    }
}
