/*
 * Lists the reasons a coupon can be rejected, each pairing a numeric code with a Chinese display
 * message that Lombok's @Getter exposes as getCode and getMessage.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.coupon;

import lombok.Getter;

@Getter
public enum CouponUnusableReason {

    /**
     * 不支持的优惠券类型
     */
    TYPE_NOT_SUPPORT(1, "不支持的优惠券类型"),

    /**
     * 优惠券不可与其他优惠同享
     */
    NOT_SHARED_WITH_CAMPAIGN(2, "不能与店内其他促销活动同享"),

    /**
     * 不满足优惠券时间限制
     */
    TIME_NOT_SUITABLE(3, "时间不满足"),

    /**
     * 适用商品金额不满足优惠门槛
     */
    AMOUNT_NOT_SUITABLE(4, "不满足优惠门槛"),

    /**
     * 没有符合条件的菜品
     */
    GOODS_NOT_SUITABLE(5, "没有符合条件的菜品"),

    /**
     * 代金券不可与其他优惠券叠加使用
     */
    CANNOT_OVERLAY_WITH_CASH_COUPON(6, "代金券不可与其他优惠券叠加使用"),

    /**
     * 可用优惠券使用张数不满足
     */
    OVERLAY_NUM_NOT_SUITABLE(7, "可用优惠券使用张数不满足"),

    /**
     * 菜品已被其他优惠使用
     */
    GOODS_USED_IN_OTHER_CAMPAIGN(8, "菜品已使用其他优惠"),

    /**
     * 订单应收金额为0，不需要验券
     */
    ORDER_RECEIVABLE_ZERO(9, "应收金额为0元，不需要验券"),

    /**
     * 适用商品金额为0，不需要验券
     */
    SUITABLE_GOODS_AMOUNT_ZERO(10, "适用商品金额为0元，不需要验券"),

    /**
     * General no-stacking reason, distinct from code 6, whose message limits the ban to cash
     * coupons.
     */
    CANNOT_OVERLAY(11, "优惠券不可叠加"),

    /**
     * 同一张券已在订单中使用（编码 12 是选定的：树中没有它的来源）
     */
    ALREADY_USED_IN_ORDER(12, "该券已在订单中使用"),


    /**
     * Code 99 sits outside the 1 to 12 run used by the rule-based reasons.
     */
    COUPON_INFO_ERROR(99, "优惠券数据异常");

    private int code;

    private String message;


    CouponUnusableReason(int code, String message) {

        this.code = code;

        this.message = message;

    }

}
