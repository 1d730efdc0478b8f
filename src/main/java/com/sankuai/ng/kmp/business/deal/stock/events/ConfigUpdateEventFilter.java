/*
 * RxJava predicate that passes a ConfigUpdateEvent only when StockEventManager.isGoodsUpdate
 * accepts it; the one shared INSTANCE serves every subscriber.
 */
package com.sankuai.ng.kmp.business.deal.stock.events;

import com.sankuai.ng.config.events.ConfigUpdateEvent;

import io.reactivex.functions.Predicate;

/**
 * 商品相关的配置更新事件过滤器
 */
class ConfigUpdateEventFilter implements Predicate {

    public static final ConfigUpdateEventFilter INSTANCE = new ConfigUpdateEventFilter();

    @Override
    public boolean test(Object obj) {
        // Other input types throw ClassCastException, so use this filter only on ConfigUpdateEvent
        // streams.
        ConfigUpdateEvent event = (ConfigUpdateEvent) obj;
        return StockEventManager.isGoodsUpdate(event);
    }
}
