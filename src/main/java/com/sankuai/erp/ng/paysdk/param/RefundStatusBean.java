/*
 * Mutable bean reporting a refund's state. It pairs the tradeno and refundno identifiers with an
 * integer status code, an amount and a message, exposed through both public fields and getters and
 * setters.
 */
package com.sankuai.erp.ng.paysdk.param;

import com.sankuai.ng.common.annotation.Keep;

@Keep
public class RefundStatusBean {
    public long tradeno;
    public long refundno;
    /**
     * Kept as a raw int; no status values are defined in this class.
     */
    public int refundStatus;
    public int amount;
    public String stateMessage;

    public long getTradeno() {
        return tradeno;
    }

    public void setTradeno(long tradeno) {
        this.tradeno = tradeno;
    }

    public long getRefundno() {
        return refundno;
    }

    public void setRefundno(long refundno) {
        this.refundno = refundno;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getStateMessage() {
        return stateMessage;
    }

    public void setStateMessage(String stateMessage) {
        this.stateMessage = stateMessage;
    }
}
