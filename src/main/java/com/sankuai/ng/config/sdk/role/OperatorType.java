/*
 * Enum of comparison operators, each holding an int code from 0 to 6, with a static lookup from
 * code to constant.
 */
package com.sankuai.ng.config.sdk.role;

import com.sankuai.ng.config.sdk.TypedEnum;

public enum OperatorType implements TypedEnum {
    NONE(0),
    MORE_THAN_EQUAL(1),// 大于等于
    LESS_THAN_EQUAL(2),// 小于等于
    EQUAL(3),// 等于
    LESS_THAN(4),// 小于
    MORE_THAN(5),// 大于
    NOT_EQUAL(6),// 不等于
    ;

    private int type;

    @Override
    public int getType() {
        return type;
    }

    OperatorType(int type) {
        this.type = type;
    }

    /**
     * Codes 1 to 6 are matched explicitly. Code 0 and anything outside that range, such as 7 or
     * -1, fall to the default and return NONE.
     */
    public static OperatorType getType(int type) {
        switch (type) {
            case 1:
                return MORE_THAN_EQUAL;
            case 2:
                return LESS_THAN_EQUAL;
            case 3:
                return EQUAL;
            case 4:
                return LESS_THAN;
            case 5:
                return MORE_THAN;
            case 6:
                return NOT_EQUAL;
            default:
                return NONE;
        }
    }
}
