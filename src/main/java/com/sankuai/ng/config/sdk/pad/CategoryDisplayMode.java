/*
 * Maps integer category display codes to NORMAL_MODE or PICTORIAL_MODE through the static
 * getType(int), which falls back to NORMAL_MODE, while getType() returns a constant's stored code
 * for TypedEnum.
 */
package com.sankuai.ng.config.sdk.pad;

import com.sankuai.ng.config.sdk.TypedEnum;

public enum CategoryDisplayMode implements TypedEnum {
    NORMAL_MODE(1),
    PICTORIAL_MODE(2);

    private final int type;

    CategoryDisplayMode(int type) {
        this.type = type;
    }

    public static CategoryDisplayMode getType(int type) {
        if (type == NORMAL_MODE.type){
            return NORMAL_MODE;
        } else {
            if (type == PICTORIAL_MODE.type){
                return PICTORIAL_MODE;
            } else {
                return NORMAL_MODE;
            }
        }
    }

    @Override
    public int getType() {
        return type;
    }
}
