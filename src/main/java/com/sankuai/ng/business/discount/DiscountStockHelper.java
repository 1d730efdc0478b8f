/*
 * 选优惠弹框用的库存：打开弹框时取弹框里那张订单的库存（StockService.getStockForOrder），弹框里的库存校验、
 * 选菜浮层与库存监听都用它。
 */
package com.sankuai.ng.business.discount;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.kmp.business.deal.stock.StockHandler;

/**
 * One shared instance keeps the handler from the moment the dialog opens until its later checks.
 */
public final class DiscountStockHelper {

    private static final DiscountStockHelper INSTANCE = new DiscountStockHelper();

    /**
     * Null until setOrder is first called; each call replaces it, so the last order set wins.
     */
    private StockHandler stockHandler;

    private DiscountStockHelper() {
    }

    public static DiscountStockHelper getInstance() {
        return INSTANCE;
    }

    public void setOrder(Order order) {
        stockHandler = DealOperations.getStockOperations().getStockForOrder(order);
    }

    public StockHandler getStockHandler() {
        return stockHandler;
    }
}
