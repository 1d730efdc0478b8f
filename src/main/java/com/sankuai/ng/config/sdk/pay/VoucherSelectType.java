/*
 * Maps integer voucher item-selection codes to all-items, blacklist or whitelist selection, and
 * getType() gives back the code.
 */
package com.sankuai.ng.config.sdk.pay;

import com.sankuai.ng.config.sdk.TypedEnum;

public enum VoucherSelectType implements TypedEnum {
    /**
     * 全部商品可用
     */
    ALL(0),
    /**
     * 黑名单商品不可用
     */
    BLACK_LIST(1),
    /**
     * 白名单商品可用
     */
    WHITE_LIST(2),;
    private int type;

    @Override
    public int getType() {
        return type;
    }

    VoucherSelectType(int type) {
        this.type = type;
    }

    public static VoucherSelectType getType(int i) {
        switch (i) {
            case 1:
                return BLACK_LIST;
            case 2:
                return WHITE_LIST;
            // Code 0 and every unmatched code, such as 3, resolve to ALL.
            default:
                return ALL;
        }
    }
}
