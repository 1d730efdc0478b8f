/*
 * Discount target codes as primitive ints; callers compare getStatus() with ==, and no reverse
 * lookup exists.
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * 优惠作用对象（OrderDiscount.target）：1-整单、2-菜品
 */
public enum OrderDiscountTargetEnum {
    ORDER(1),
    GOODS(2);

    private int status;

    OrderDiscountTargetEnum(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
