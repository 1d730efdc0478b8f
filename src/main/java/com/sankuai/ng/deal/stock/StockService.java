/*
 * Declares how the deal module reaches stock. It covers handlers for the default or a given order,
 * single-item lookups by stock id, an enabled flag and a readiness stream. DefaultStockService and
 * StubStockService implement it.
 */
package com.sankuai.ng.deal.stock;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.kmp.business.deal.stock.StockHandler;
import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockDetail;
import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockInfo;

import io.reactivex.annotations.Nullable;
import io.reactivex.Observable;

public interface StockService {

    /**
     * Implementations may return a different handler from getDefaultStock, prepared for the given
     * order.
     */
    StockHandler getStockForOrder(Order order);

    GoodsStockInfo getStockItem(long stockId);

    boolean isStockEnabled();

    GoodsStockInfo getStockRecord(long id);

    Observable<Boolean> observeStockReady();

    StockHandler getDefaultStock();

    /**
     * 部分调用方所用的名字，同 getDefaultStock()
     */
    default StockHandler getStockHandler() {
        return getDefaultStock();
    }

    GoodsStockDetail getStockDetail(long stockId);

    GoodsStockDetail getStockSnapshot(long stockId);

    /**
     * The only lookup marked as possibly returning null.
     */
    @Nullable
    GoodsStockDetail findStockDetail(long stockId);
}
