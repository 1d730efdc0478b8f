/*
 * 打开优惠选择的入口：点菜（选菜弹框）、订单详情、结账；code 随参数传给活动档位选择，再用 valueOf 取回。
 * 编码在树中没有出处，是选定的。
 */
package com.sankuai.ng.business.discount.common.bean;

public enum DiscountShowFrom {
    FROM_PICK_GOODS(1),
    FROM_ORDER_DETAIL(2),
    FROM_CHECKOUT(3);

    private final int code;

    DiscountShowFrom(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * 不认识的编码返回 null
     */
    public static DiscountShowFrom valueOf(int code) {
        // Linear scan over the three constants; since codes 1, 2 and 3 are distinct at most one
        // matches, so valueOf(2) yields FROM_ORDER_DETAIL, and this int overload is separate from
        // the built-in valueOf(String).
        for (DiscountShowFrom from : values()) {
            if (from.code == code) {
                return from;
            }
        }
        return null;
    }
}
