/*
 * 商品是否允许手动折扣；valueOf(int) 按菜品配置里的类型码取值，未知码按允许处理。
 */
package com.sankuai.ng.consants.enums;

public enum GoodsManualDiscountEnum {
    ALLOW_MANUAL_DISCOUNT(1),
    NOT_ALLOW_MANUAL_DISCOUNT(2);

    private final int type;

    GoodsManualDiscountEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * This overloads Enum.valueOf(String); for example, 2 gives NOT_ALLOW_MANUAL_DISCOUNT, while 0
     * or 3 give ALLOW_MANUAL_DISCOUNT, so a missing or unknown code permits manual discounts.
     */
    public static GoodsManualDiscountEnum valueOf(int type) {
        for (GoodsManualDiscountEnum value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return ALLOW_MANUAL_DISCOUNT;
    }
}
