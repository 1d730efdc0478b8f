/*
 * Lists the discount targets with numeric codes; validType checks a raw code against them.
 */
package com.sankuai.sjst.rms.ls.discount.enums;

/**
 * 活动优惠目标对象
 *
 */
public enum TargetType {
    CAMPAIGN(1),
    CAMPAIGN_GOODS(2),
    CAMPAIGN_COMBO(3),
    ;
    private int type;

    TargetType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static boolean validType(int type) {
        boolean invalid = false;
        // Scans every constant and returns true at the first match, so 2 gives true and 4 gives
        // false.
        for (TargetType targetType : TargetType.values()) {
            if (targetType.getType() == type) {
                invalid = true;
                break;
            }
        }
        return invalid;
    }
}
