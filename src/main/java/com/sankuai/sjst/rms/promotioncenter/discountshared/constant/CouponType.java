/*
 * Enumerates member coupon kinds as codes 1 to 3 with titles, and valueOf(int) turns a stored code
 * back into a constant.
 */
package com.sankuai.sjst.rms.promotioncenter.discountshared.constant;

public enum CouponType {

    CASH(1,"会员代金券"),

    GOODS(2,"会员菜品券"),

    DISCOUNT(3, "会员折扣券")
    ;

    private int value;
    private String title;

    CouponType(int value, String title) {
        this.value = value;
        this.title = title;
    }

    /**
     * Takes an int, unlike the built-in valueOf(String) that matches by name; it scans values() in
     * declaration order and returns null for an unknown code such as 4.
     */
    public static CouponType valueOf(int value) {
        for(CouponType couponType : values()) {
            if(couponType.value == value) {
                return couponType;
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
