/*
 * 订单的异常处理状态（订单基础信息 abnormalProcessStatus）：反结账处理中等。
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * Maps an order's abnormal-process status code to its toast text, and tests a code against each
 * status.
 */
public enum AbnormalProcessStatusEnum {
    CANCEL_CHECKOUT(1, "订单反结账处理中，请稍后操作"),
    CANCEL_CANCEL_ORDER(2, "订单撤销退单处理中，请稍后操作");

    private final int status;

    private final String toastMessage;

    AbnormalProcessStatusEnum(int status, String toastMessage) {
        this.status = status;
        this.toastMessage = toastMessage;
    }

    /**
     * 异常处理状态的提示文案；没有对应状态时为空串
     */
    public static String getToastMessage(int status) {
        // Linear scan over both constants where the first matching status wins, so status codes
        // must stay distinct.
        for (AbnormalProcessStatusEnum value : values()) {
            if (value.status == status) {
                return value.toastMessage;
            }
        }
        return "";
    }

    /**
     * Compares the raw int directly, so unknown codes such as 0 simply return false.
     */
    public static boolean checkIsCancelCheckOut(int status) {
        return status == CANCEL_CHECKOUT.status;
    }

    public static boolean checkIsCancelCancelOrder(int status) {
        return status == CANCEL_CANCEL_ORDER.status;
    }
}
