/*
 * 支付网关返回的退款状态（RefundStatusBean / RefundResultBean 的 status）。
 */
package com.sankuai.erp.ng.paysdk.contants;

/**
 * 在线退款状态
 */
public enum RefundStatusEnum {
    /**
     * Wire values 1 and 2 are held in status, so a constant inserted between them does not shift
     * them.
     */
    REFUND_SUCCESS(1),
    REFUND_FAILED(2);

    private final int status;

    RefundStatusEnum(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
