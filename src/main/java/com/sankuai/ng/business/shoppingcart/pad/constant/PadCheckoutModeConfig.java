/*
 * Three checkout modes, each carrying a fixed integer code (0, 1 or 2) that getMode returns.
 */
package com.sankuai.ng.business.shoppingcart.pad.constant;

/**
 * Pad 结账模式配置
 *
 */

public enum PadCheckoutModeConfig {
    BOTH(0),
    CUSTOMER_ONLY(1),
    WAITER_ONLY(2);

    private int mode;

    PadCheckoutModeConfig(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
