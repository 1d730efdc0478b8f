/*
 * Stands in for a stock handler that tracks nothing. Every query returns an empty map, a null
 * record, false or the shared default StockResult, whatever the input. Every update, sync and
 * listener call does nothing. The class has no fields, so call order never matters and later reads
 * are unaffected by earlier writes.
 */
package com.sankuai.ng.deal.stock;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.kmp.business.deal.stock.StockChangeListener;
import com.sankuai.ng.kmp.business.deal.stock.StockHandler;
import com.sankuai.ng.kmp.business.deal.stock.StockRefreshListener;
import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockInfo;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockCheckParam;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockResult;
import com.sankuai.ng.kmp.business.deal.stock.synchronizer.KtStockSettingType;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * With no state, one instance can serve any number of callers; StubStockService hands out a single
 * one for every request.
 */
public class NoOpStockController implements StockHandler {
    @NotNull
    @Override
    public StockResult checkGoodsStock(@NotNull IGoods item, @NotNull java.math.BigDecimal count) {
        // The item and count are never read, so the result is the same for every goods and
        // quantity, including a zero or negative count.
        return StockResult.Companion.defaultResult();
    }

    @NotNull
    @Override
    public StockResult checkStock(@NotNull StockCheckParam param) {
        return StockResult.Companion.defaultResult();
    }

    @NotNull
    @Override
    public Map<Long, GoodsStockInfo> getStocksByType(@NotNull KtStockSettingType type) {
        // An empty map rather than null keeps the @NotNull contract, so callers can iterate
        // without a null check.
        return Collections.emptyMap();
    }

    @NotNull
    @Override
    public StockResult getGoodsStock(@NotNull IGoods item) {
        return StockResult.Companion.defaultResult();
    }

    @NotNull
    @Override
    public StockResult queryStock(@NotNull StockCheckParam param) {
        return StockResult.Companion.defaultResult();
    }

    @NotNull
    @Override
    public StockHandler copy() {
        // Returning this instead of a new object is enough because there are no fields, so a copy
        // could never differ from its source.
        return this;
    }

    @NotNull
    @Override
    public StockHandler copy(boolean cacheData) {
        // The cacheData flag is ignored for the same reason as copy().
        return this;
    }

    @Nullable
    @Override
    public GoodsStockInfo findStockById(long stockId) {
        // Always null, so callers must handle a missing record; adjustStock below never makes one
        // appear.
        return null;
    }

    @Override
    public void adjustStock(long stockId, @NotNull BigDecimal countToSet) {

    }

    /**
     * The order is dropped, so a handler obtained for a specific order reports the same as the
     * default one.
     */
    @Override
    public void applyOrder(@NotNull Order order) {

    }

    /**
     * Listeners are not stored, so they are never notified, and removing, pausing or clearing them
     * later also has no effect.
     */
    @Override
    public void addListener(@NotNull StockChangeListener stockChangeListener, @NotNull KtStockSettingType filter) {

    }

    @Override
    public void addListener(@NotNull StockRefreshListener stockRefreshListener, @NotNull KtStockSettingType filter) {

    }

    /**
     * Synced goods are discarded, so getGoodsStock and checkGoodsStock still return the default
     * result afterwards.
     */
    @Override
    public void syncGoodsList(@NotNull List<? extends IGoods> items) {

    }

    @Override
    public void syncGoods(@NotNull IGoods item) {

    }

    @Override
    public void syncGoodsCounts(@NotNull Map<IGoods, ? extends BigDecimal> itemCntMap) {

    }

    @Nullable
    @Override
    public GoodsStockInfo findStockRecord(long recordId) {
        return null;
    }

    @Override
    public void reset() {

    }

    @Override
    public void removeGoods(@NotNull IGoods item) {

    }

    @Override
    public void reduceGoodsStock(@NotNull IGoods item, @NotNull BigDecimal count) {

    }

    @Override
    public void removeListener(@NotNull StockChangeListener stockChangeListener, @NotNull KtStockSettingType filter) {

    }

    @Override
    public void removeListener(@NotNull StockRefreshListener stockRefreshListener, @NotNull KtStockSettingType filter) {

    }

    @Override
    public void removeGoodsList(@NotNull List<? extends IGoods> items) {

    }

    @Override
    public void removeGoodsCounts(@NotNull Map<String, ? extends BigDecimal> accIdCntMap) {

    }

    @Override
    public boolean isEnabled(@NotNull KtStockSettingType filter) {
        // False for every setting type, which matches StubStockService.isStockEnabled.
        return false;
    }

    @Override
    public void clearListener(@NotNull StockChangeListener stockChangeListener, @NotNull KtStockSettingType filter) {

    }

    @Override
    public void pauseListener(@NotNull StockRefreshListener stockRefreshListener, @NotNull KtStockSettingType filter) {

    }

    @Override
    public void clearType(@NotNull KtStockSettingType stockType) {

    }

    /**
     * The stock id to count map is not read and nothing is reset.
     */
    @Override
    public void resetCounts(@NotNull Map<Long, ? extends BigDecimal> stockIdCntMap) {

    }

    @Override
    public void resumeListener(@NotNull StockRefreshListener stockRefreshListener, @NotNull KtStockSettingType filter) {

    }
}
