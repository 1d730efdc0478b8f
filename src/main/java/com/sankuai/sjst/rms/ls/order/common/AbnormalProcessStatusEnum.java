/*
 * 订单的异常处理状态（订单基础信息 abnormalProcessStatus）：反结账处理中等。
 */
package com.sankuai.sjst.rms.ls.order.common;

public enum AbnormalProcessStatusEnum {
    CANCEL_CHECKOUT(1);

    private final int status;

    AbnormalProcessStatusEnum(int status) {
        this.status = status;
    }

    public static boolean checkIsCancelCheckOut(int status) {
        return status == CANCEL_CHECKOUT.status;
    }
}
