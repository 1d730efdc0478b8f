/*
 * Maps integer item-type codes to item types by scanning values(), so a newly added constant is
 * found without editing the lookup.
 */
package com.sankuai.ng.config.sdk.pay;

import com.sankuai.ng.config.sdk.TypedEnum;

public enum ItemTypeEnum implements TypedEnum {
    NO_LIMIT(0),
    SKU(1),
    SPU(2),
    CATEGORY(3),
    SIDE(5);

    private int type;

    ItemTypeEnum(int type) {
        this.type = type;
    }

    /**
     * Code 4 belongs to no constant, so getType(4) finds no match in the loop and returns
     * NO_LIMIT.
     */
    public static ItemTypeEnum getType(int type) {
        ItemTypeEnum[] values = values();
        for (ItemTypeEnum v : values) {
            if (v.type == type) {
                return v;
            }
        }
        // 容错
        return NO_LIMIT;

    }


    @Override
    public int getType() {
        return type;
    }
}
