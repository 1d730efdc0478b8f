/*
 * 点餐监控上报用的错误码。代码只用到下单前优惠校验不通过（100403）。
 */
package com.sankuai.ng.deal.common.sdk.monitor.constant;

public enum MonitorErrEnum {
    ERR100403(100403, "下单前优惠校验不通过");

    /**
     * Exposed through getMsg.
     */
    private final int code;
    private final String desc;

    MonitorErrEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return desc;
    }
}
