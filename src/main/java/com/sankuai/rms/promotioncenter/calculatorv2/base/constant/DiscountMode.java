/*
 * Enumerates five discount modes, each with an int code from 1 to 5 and a display title;
 * valueOf(int) finds a mode by linear scan and returns null when no code matches, as for 0 or 6.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.constant;

public enum DiscountMode {
    CUSTOM(1, "自定义"),
    CAMPAIGN(2, "促销活动"),
    VIP(3, "会员权益"),
    COUPON(4, "优惠券"),
    PAY(5, "支付优惠");

    private int value;
    private String title;

    DiscountMode(int value, String title) {
        this.value = value;
        this.title = title;
    }

    public static DiscountMode valueOf(int value) {
        for (DiscountMode enumer : DiscountMode.values()) {
            if (enumer.value == value) {
                return enumer;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }
}
