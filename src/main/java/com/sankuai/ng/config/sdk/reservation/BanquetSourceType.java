/*
 * Enum of banquet source codes with a lookup from an int code back to a constant.
 */
package com.sankuai.ng.config.sdk.reservation;

import com.sankuai.ng.config.sdk.TypedEnum;

public enum BanquetSourceType implements TypedEnum {
    UNKNOWN(0),
    HEADQUARTERS(1), //总部
    POI(2), //门店
    ;

    private int type;

    @Override
    public int getType() {
        return type;
    }

    BanquetSourceType(int type) {
        this.type = type;
    }

    /**
     * Only 1 and 2 are matched. The value 0 and any other code, such as 9, return UNKNOWN.
     */
    public static BanquetSourceType getType(int type) {
        switch (type) {
            case 1:
                return HEADQUARTERS;
            case 2:
                return POI;
            default:
                return UNKNOWN;
        }
    }
}
