/*
 * RxJava OnSubscribe that, on each subscription, emits the dishes short on stock for the stored
 * response and cart by calling StockCheckHelper.emitSellingOffStock.
 */
package com.sankuai.erp.waiter.ng.dish.stock;

import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;

/**
 * 库存检查操作.
 */
public final class StockCheckAction implements rx.Observable.OnSubscribe {

    private final String response;
    private final DishCart menuData;

    public StockCheckAction(String response, DishCart menuData) {
        this.response = response;
        this.menuData = menuData;
    }

    @Override
    public void call(Object subscriber) {
        StockCheckHelper.emitSellingOffStock(response, menuData, (rx.Subscriber) subscriber);
    }
}
