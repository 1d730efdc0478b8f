/*
 * 订单操作是否强制执行：不强制，或对所有校验都强制执行（店员确认继续后重发请求时用）。
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * NOT_FORCE_EXECUTE is 0, so a zero int value compares equal to the not-forced code.
 */
public enum OrderOperateForceExecuteEnum {
    NOT_FORCE_EXECUTE(0),
    DO_FORCE_EXECUTE_FOR_ALL(1);

    private final int type;

    OrderOperateForceExecuteEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
