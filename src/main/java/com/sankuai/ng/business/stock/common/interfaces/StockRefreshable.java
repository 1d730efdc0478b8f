/*
 * Anything that can reload its stock data on request.
 */
package com.sankuai.ng.business.stock.common.interfaces;

public interface StockRefreshable {
    void refresh();
}
