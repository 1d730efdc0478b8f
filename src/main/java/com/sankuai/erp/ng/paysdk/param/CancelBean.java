/*
 * Request body for the cancel endpoint, holding the trade number of the order to cancel and a
 * reason, with a no-argument constructor and plain accessors.
 */
package com.sankuai.erp.ng.paysdk.param;

import com.sankuai.ng.common.annotation.Keep;

/**
 * cancel 的请求参数
 * 取消订单的请求bean对象
 */
@Keep
public class CancelBean {

    public CancelBean() {
    }

    /**
     * Primitive, so an unset trade number reads as 0 rather than null.
     */
    private long tradeno;
    private String reason;

    public long getTradeno() {
        return tradeno;
    }

    public void setTradeno(long tradeno) {
        this.tradeno = tradeno;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
