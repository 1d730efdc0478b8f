/*
 * 附加费（配送费）的优惠方式：直减或免收。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.constant;

public enum AdditionalFeeDiscountType {
    ADDITIONAL_FEE_REDUCE(1, "直减"),
    ADDITIONAL_FEE_FREE(2, "免收");

    /**
     * Numeric code carried in data; valueOf(int) maps it back to a constant.
     */
    private int value;
    private String title;

    AdditionalFeeDiscountType(int value, String title) {
        this.value = value;
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    /**
     * 未知编码返回 null
     */
    public static AdditionalFeeDiscountType valueOf(int value) {
        // Linear scan over the constants; an unknown code such as 3 gives null, so callers must
        // check for null.
        for (AdditionalFeeDiscountType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
