/*
 * Single-field bean wrapping one tradeno value, which is 0 until set.
 */
package com.sankuai.erp.ng.paysdk.param;

import com.sankuai.ng.common.annotation.Keep;

@Keep
public class TradeNoBean {
    public long tradeno;

    public long getTradeno() {
        return tradeno;
    }

    public void setTradeno(long tradeno) {
        this.tradeno = tradeno;
    }
}
