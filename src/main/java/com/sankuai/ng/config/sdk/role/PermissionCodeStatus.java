/*
 * Enum of permission code states with int codes 1 to 4, and a lookup from a code back to a
 * constant.
 */
package com.sankuai.ng.config.sdk.role;

import com.sankuai.ng.config.sdk.TypedEnum;

public enum PermissionCodeStatus implements TypedEnum {
    NEED_BUY(1),
    EFFECTIVE(2),
    OUT_OF_TIME(3),
    HEAD_CONTROL(4);

    private final int status;

    PermissionCodeStatus(int status) {
        this.status = status;
    }

    /**
     * There is no constant for unknown input, so an unmapped code such as 0 or 9 becomes
     * EFFECTIVE. A later getType() on that result returns 2, not the code that was passed in.
     */
    public static PermissionCodeStatus getType(int status) {
        switch (status) {
            case 1:
                return NEED_BUY;
            case 2:
                return EFFECTIVE;
            case 3:
                return OUT_OF_TIME;
            case 4:
                return HEAD_CONTROL;
            default:
                // 未知状态默认为有效期内
                return EFFECTIVE;
        }
    }

    @Override
    public int getType() {
        return status;
    }
}
