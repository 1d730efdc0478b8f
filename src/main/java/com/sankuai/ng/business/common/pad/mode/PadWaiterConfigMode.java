/*
 * The set of modes the pad configuration allows, waiter, customer or both, each with the int code
 * used in the config.
 */
package com.sankuai.ng.business.common.pad.mode;

/**
 * ============================================
 * 点菜宝配置模式
 * ============================================
 */
public enum PadWaiterConfigMode {

    BOTH(0),
    CUSTOMER_ONLY(1),
    WAITER_ONLY(2);

    private int mode;

    PadWaiterConfigMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Searches values() in order. An unknown code such as 5 or -1 falls back to BOTH, so callers
     * never get null.
     */
    public static PadWaiterConfigMode findByMode(int mode) {
        for (PadWaiterConfigMode configMode : values()) {
            if (configMode.mode == mode) {
                return configMode;
            }
        }
        return BOTH;
    }
}
