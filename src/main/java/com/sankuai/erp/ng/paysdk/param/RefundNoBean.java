/*
 * Single-field bean that wraps one refundTradeno value, which is 0 until set.
 */
package com.sankuai.erp.ng.paysdk.param;

import com.sankuai.ng.common.annotation.Keep;

@Keep
public class RefundNoBean {
    public long refundTradeno;

    public long getRefundTradeno() {
        return refundTradeno;
    }

    public void setRefundTradeno(long refundTradeno) {
        this.refundTradeno = refundTradeno;
    }
}
