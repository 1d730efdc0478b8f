/*
 * The pad's current mode, customer or waiter, with the int codes 1 and 2 that getMode reports.
 */
package com.sankuai.ng.business.common.pad.mode;

/**
 * ============================================
 * 点菜宝当前模式，如服务员模式或顾客模式
 * ============================================
 */
public enum PadWaiterMode {

    CUSTOMER(1),
    WAITER(2);

    private int mode;

    PadWaiterMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
