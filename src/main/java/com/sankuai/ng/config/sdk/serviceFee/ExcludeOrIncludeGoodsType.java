/*
 * Enum telling whether goods are all included, excluded or included, with codes 0 to 2 and a
 * reverse lookup.
 */
package com.sankuai.ng.config.sdk.serviceFee;

import com.sankuai.ng.config.sdk.TypedEnum;

public enum ExcludeOrIncludeGoodsType implements TypedEnum {
    ALL(0),
    EXCLUDE(1),// 排除
    INCLUDE(2),//包含
    ;

    private int type;

    @Override
    public int getType() {
        return type;
    }

    ExcludeOrIncludeGoodsType(int type) {
        this.type = type;
    }

    /**
     * 1 and 2 are matched. The value 0 and any unlisted code, such as 3, fall back to ALL.
     */
    public static ExcludeOrIncludeGoodsType getType(int type) {
        switch (type) {
            case 1:
                return EXCLUDE;
            case 2:
                return INCLUDE;
            default:
                return ALL;
        }
    }
}
