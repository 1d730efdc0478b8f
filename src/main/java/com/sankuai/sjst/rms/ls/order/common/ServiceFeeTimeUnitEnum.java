/*
 * 计时服务费的计费周期单位（TimeServiceFeeRule.timeUnit）。
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * Billing period units keyed by an int code; there is no reverse lookup, so compare getCode()
 * directly.
 */
public enum ServiceFeeTimeUnitEnum {
    MINUTE(1),
    HOUR(2);

    private final int code;

    ServiceFeeTimeUnitEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
