/*
 * RxJava predicate that passes a DealEvent only when StockEventManager.matchesEventCode accepts
 * it; the one shared INSTANCE serves every subscriber.
 */
package com.sankuai.ng.kmp.business.deal.stock.events;

import com.sankuai.ng.deal.common.events.DealEvent;

import io.reactivex.functions.Predicate;

/**
 * 商品销售主动库存刷新事件过滤器
 */
class StockRefreshEventFilter implements Predicate {

    public static final StockRefreshEventFilter INSTANCE = new StockRefreshEventFilter();

    @Override
    public boolean test(Object obj) {
        // Any other input type throws ClassCastException here, so attach this filter only to
        // DealEvent streams.
        DealEvent event = (DealEvent) obj;
        return StockEventManager.matchesEventCode(event);
    }
}
