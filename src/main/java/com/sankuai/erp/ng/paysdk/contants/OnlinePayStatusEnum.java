/*
 * 支付网关返回的支付状态与取消状态（PayResultBean.payStatus、CancelResultBean.state）。
 */
package com.sankuai.erp.ng.paysdk.contants;

/**
 * 在线支付状态
 */
public enum OnlinePayStatusEnum {
    /**
     * Values 1 to 5 sit in payStatus rather than in the ordinal, so reordering or inserting
     * constants leaves the compared values unchanged.
     */
    PAID(1),
    FAILED(2),
    INVALIDPAY(3),
    CANCELED(4),
    CANCEL_FAILED(5);

    private final int payStatus;

    OnlinePayStatusEnum(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }
}
