/*
 * Mutable bean holding a refund's tradeno, amount, refundno and reason, with public fields and
 * matching getters and setters.
 */
package com.sankuai.erp.ng.paysdk.param;

import com.sankuai.ng.common.annotation.Keep;

@Keep
public class RefundBean {
    /**
     * A primitive long, so an unset value reads as 0 rather than null.
     */
    public long tradeno;
    public int amount;
    public long refundno;
    public String reason;

    public long getTradeno() {
        return tradeno;
    }

    public void setTradeno(long tradeno) {
        this.tradeno = tradeno;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getRefundno() {
        return refundno;
    }

    public void setRefundno(long refundno) {
        this.refundno = refundno;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
