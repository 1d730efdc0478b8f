/*
 * 报损方式：全部报损、全部不报损、由店员勾选是否报损（勾选为全部报损，否则全部不报损）。
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * Breakage modes keyed by an int type; there is no lookup, so callers compare getType() values
 * directly.
 */
public enum GoodsBreakageTypeEnum {
    ALL_BREAKAGE(1),
    NO_BREAKAGE(2),
    INPUT_BREAKAGE_COUNT(3);

    private final int type;

    GoodsBreakageTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
