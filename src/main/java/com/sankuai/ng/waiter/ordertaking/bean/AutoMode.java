/*
 * 扫码点餐的接单方式：自动接单或手动接单（OdcOrderBaseExtra.acceptMode 的取值）。
 */
package com.sankuai.ng.waiter.ordertaking.bean;

public enum AutoMode {
    MANUAL(0),
    AUTO(1);

    /**
     * Integer code compared with OdcOrderBaseExtra.acceptMode: 0 means manual acceptance, 1 means
     * automatic acceptance.
     */
    private final int mode;

    AutoMode(int mode) {
        this.mode = mode;
    }

    public int mode() {
        return mode;
    }
}
