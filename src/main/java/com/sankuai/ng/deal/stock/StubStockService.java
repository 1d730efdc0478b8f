/*
 * Implements StockService with stock turned off. It hands out one NoOpStockController and returns
 * null or false for every lookup. Readiness is the only thing it takes from the real
 * StockManagerWrapper.
 */
package com.sankuai.ng.deal.stock;

import com.sankuai.ng.deal.common.sdk.stock.StockManagerWrapper;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.kmp.business.deal.stock.StockHandler;
import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockDetail;
import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockInfo;

import io.reactivex.Observable;

public class StubStockService implements StockService {
    /**
     * getDefaultStock and getStockForOrder both return this one instance, so the order argument
     * has no effect.
     */
    private StockHandler stock = new NoOpStockController();

    @Override
    public Observable<Boolean> observeStockReady() {
        // This is the only method that reaches real stock state. A subscriber therefore sees the
        // true readiness signal even though every lookup here is empty.
        return StockManagerWrapper.getInstance().observeStockReady();
    }

    @Override
    public StockHandler getDefaultStock() {
        return stock;
    }

    @Override
    public StockHandler getStockForOrder(Order order) {
        return stock;
    }

    @Override
    public GoodsStockInfo getStockItem(long stockId) {
        // Null for every id. Callers of these lookups must handle null even though only
        // findStockDetail is marked @Nullable.
        return null;
    }

    @Override
    public boolean isStockEnabled() {
        return false;
    }

    @Override
    public GoodsStockInfo getStockRecord(long id) {
        return null;
    }

    @Override
    public GoodsStockDetail getStockDetail(long stockId) {
        return null;
    }

    @Override
    public GoodsStockDetail getStockSnapshot(long stockId) {
        return null;
    }

    @Override
    public GoodsStockDetail findStockDetail(long stockId) {
        return null;
    }
}
