/*
 * Enumerates payment-side discount methods, from group-purchase coupons through third-party member
 * stored value to gift cards, as codes 1 to 11 with titles; valueOf(int) maps a code back to its
 * constant.
 */
package com.sankuai.sjst.rms.promotioncenter.discountshared.constant;

/**
 * 支付优惠方式枚举
 */
public enum PayDiscountType {

    COUPON_CASH(1,"团购代金券"),
    COUPON_DISH(2,"团购套餐券"),
    OFFLINE_VOUCHER_CASH(3,"抵用代金券"),
    OFFLINE_VOUCHER_DISH(4,"抵用菜品券"),
    THIRD_CRM_STORE_PAY(5,"第三方会员储值"),
    THIRD_CRM_POINT_PAY(6,"第三方积分抵现"),
    KOUBEI_CARD(7,"口碑次卡"),
    CRM_POINT_PAY(8,"积分抵现"),
    CRM_STORE_MONEY(9,"储值余额"),
    CRM_GIFT_MONEY(10,"赠送余额"),
    GIFT_CARD_PAY(11,"礼品卡"),
    ;

    private int value;
    private String title;

    PayDiscountType(int value, String title) {
        this.value = value;
        this.title = title;
    }

    /**
     * Scans in declaration order and returns null for codes outside 1 to 11, such as 0 or 12.
     */
    public static PayDiscountType valueOf(int value) {
        for(PayDiscountType payDiscountType : values()) {
            if(payDiscountType.value == value) {
                return payDiscountType;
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

    /**
     * Changes the shared constant, so after this call the old code no longer resolves through
     * valueOf and the new one does.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
