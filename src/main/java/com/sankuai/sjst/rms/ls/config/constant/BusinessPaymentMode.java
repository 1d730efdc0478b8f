/*
 * Payment modes for settlement, each pairing an Integer code with a message; getEnumFromCode maps
 * a stored numeric code back to its constant.
 */
package com.sankuai.sjst.rms.ls.config.constant;

/**
 * 结算支付方式
 *
 */
public enum BusinessPaymentMode {
    /**
     * 默认
     */
    DEFAULT_BASE(0, "默认"),

    /**
     * 自定义优惠
     */
    DISCOUNT_SELF_DEFINE(1, "自定义优惠"),

    /**
     * 促销活动
     */
    DISCOUNT_PROMOTION(2, "促销活动"),

    /**
     * 会员权益
     */
    DISCOUNT_MEMBER_BENEFITS(3, "会员权益"),

    /**
     * 优惠券
     */
    DISCOUNT_COUPON(4, "优惠券");

    /**
     * code
     */
    private Integer code;

    /**
     * message
     */
    private String message;

    BusinessPaymentMode(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Enum constants are single shared instances, so a setter changes the value for every user and
     * for later lookups.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Unboxes each code for a numeric comparison; 4 returns DISCOUNT_COUPON, while an unmatched
     * code such as 9 returns null.
     */
    public static BusinessPaymentMode getEnumFromCode(int code) {
        for (BusinessPaymentMode item : BusinessPaymentMode.values()) {
            if (item.getCode() == code) {
                return item;
            }
        }
        return null;
    }
}
