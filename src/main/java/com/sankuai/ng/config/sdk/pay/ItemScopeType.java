/*
 * Maps integer item-scope codes to the three scope constants, and getType() exposes each
 * constant's code.
 */
package com.sankuai.ng.config.sdk.pay;

import com.sankuai.ng.config.sdk.TypedEnum;

public enum ItemScopeType implements TypedEnum {
    /**
     * 不限定可购买商品
     */
    NO_LIMIT(1),
    /**
     * 只能购买被选择的商品
     */
    WHITE_LIST(2),
    /**
     * 不可购买被选择的商品
     */
    BLACK_LIST(3);

    private int type;

    ItemScopeType(int type) {
        this.type = type;
    }

    public static ItemScopeType getType(int number) {
        switch (number) {
            case 2:
                return WHITE_LIST;
            case 3:
                return BLACK_LIST;
            // Code 1 and every unmatched code, for example 0 or 4, fall back to NO_LIMIT.
            default:
                return NO_LIMIT;
        }
    }

    @Override
    public int getType() {
        return type;
    }
}
