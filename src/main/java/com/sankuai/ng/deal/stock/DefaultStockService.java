/*
 * Forwards stock lookups to the StockManagerWrapper singleton, while stock handlers come from
 * DealDataContext. Calls that go through getTrackedStock report an analytics click before
 * delegating. getStockForOrder works on a copy of the shared handler, so applying an order never
 * changes the handler other code reads.
 */
package com.sankuai.ng.deal.stock;

import android.support.annotation.Nullable;

import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.deal.common.sdk.stock.StockManagerWrapper;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.kmp.business.deal.stock.StockHandler;
import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockDetail;
import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockInfo;

import io.reactivex.Observable;

/**
 * 默认的stock 实现类，其他函数均透传
 */
public class DefaultStockService implements StockService {

    /**
     * Fetched once at construction, so every call on this instance uses the same wrapper.
     */
    private StockManagerWrapper stockDelegate = StockManagerWrapper.getInstance();

    /**
     * Each call reports exactly one click. getStockItem, getStockDetail, getStockSnapshot and
     * isStockEnabled use it. getStockRecord, observeStockReady and findStockDetail read the field
     * directly and report nothing.
     */
    protected StockManagerWrapper getTrackedStock() {
        // 点击事件埋点
        AnalysisClient.getInstance().getTracker().reportClick("", "b_eco_36j6g0s6_mc", "c_eco_ng0020024", null);
        return stockDelegate;
    }

    @Override
    public GoodsStockInfo getStockItem(long stockId) {
        return getTrackedStock().getStockItem(stockId);
    }

    @Override
    public GoodsStockInfo getStockRecord(long id) {
        return stockDelegate.getStockRecord(id);
    }

    @Override
    public GoodsStockDetail getStockDetail(long stockId) {
        return getTrackedStock().getStockDetail(stockId);
    }

    @Override
    public GoodsStockDetail getStockSnapshot(long stockId) {
        return getTrackedStock().getStockSnapshot(stockId);
    }

    @Override
    public boolean isStockEnabled() {
        return getTrackedStock().isStockEnabled();
    }

    @Override
    public Observable<Boolean> observeStockReady() {
        return stockDelegate.observeStockReady();
    }

    @Override
    public StockHandler getDefaultStock() {
        // Returns the live shared handler, not a copy, so changes made through it are seen by
        // every other user of DealDataContext.
        return DealDataContext.getInstance().getStockHandler();
    }

    @Override
    public StockHandler getStockForOrder(Order order) {
        // Copying first means applyOrder below changes only the returned handler, never the shared
        // one.
        StockHandler stockHandler = DealDataContext.getInstance().getStockHandler().copy();
        // Only an order that differs from DealDataContext's current order is applied. For the
        // current order the plain copy is returned.
        if (!CollectionUtils3.isEqual(order, DealDataContext.getInstance().getCurrentOrder())) {
            stockHandler.applyOrder(order);
        }
        return stockHandler;
    }

    @Nullable
    @Override
    public GoodsStockDetail findStockDetail(long stockId) {
        return stockDelegate.findStockDetail(stockId);
    }
}
