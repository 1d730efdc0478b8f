/*
 * 订单的退款状态（订单基础信息 refundStatus）。
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * Lists only the refund-failed status; other refund status codes have no constant here.
 */
public enum OrderRefundStatusEnum {
    REFUND_FAIL(3);

    private final Integer status;

    OrderRefundStatusEnum(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }
}
