/*
 * 外卖渠道库存设置的请求体，包着要设置的库存。
 */
package com.sankuai.ng.business.stock.model.bean.to;

public class WaimaiStockReq {

    private WaimaiStockTO stock;

    /**
     * Keeps the given stock by reference; the class has no getter for it.
     */
    public WaimaiStockReq(WaimaiStockTO stock) {
        this.stock = stock;
    }
}
