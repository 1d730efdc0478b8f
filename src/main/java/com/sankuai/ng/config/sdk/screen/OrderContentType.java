/*
 * Enum of order screen content types with codes 1 to 4, and a lookup from an int code back to a
 * constant.
 */
package com.sankuai.ng.config.sdk.screen;

import com.sankuai.ng.config.sdk.TypedEnum;

public enum OrderContentType implements TypedEnum {
    CONTENT_TYPE_ORDER(1),
    CONTENT_TYPE_AD(2),
    CONTENT_TYPE_ORDER_AD(3),
    CONTENT_TYPE_ORDER_DISH(4),
    ;

    private int type;



    OrderContentType(int type) {
        this.type = type;
    }

    /**
     * An unmatched code such as 0 or 5 returns CONTENT_TYPE_ORDER, the same result as code 1.
     * After mapping, bad input cannot be told apart from 1.
     */
    public static OrderContentType getType(int type) {
        if (type == 1) {
            return CONTENT_TYPE_ORDER;
        }
        if (type == 2) {
            return CONTENT_TYPE_AD;
        }
        if (type == 3) {
            return CONTENT_TYPE_ORDER_AD;
        }
        if (type == 4) {
            return CONTENT_TYPE_ORDER_DISH;
        }
        return CONTENT_TYPE_ORDER;
    }

    @Override
    public int getType() {
        return type;
    }
}
