/*
 * Predicate for the RxBus config update stream that lets through only the GOODS ConfigUpdateEvent,
 * compared by identity.
 */
package com.sankuai.ng.deal.common.sdk.stock;

import com.sankuai.ng.config.events.ConfigUpdateEvent;

import io.reactivex.functions.Predicate;

/**
 * 配置类型过滤
 */
final class ConfigUpdateFilter implements Predicate {

    private static final ConfigUpdateFilter INSTANCE = new ConfigUpdateFilter();

    private ConfigUpdateFilter() {

    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) throws Exception {
        // The cast is unchecked, so a non-ConfigUpdateEvent item would throw ClassCastException.
        return ConfigUpdateEvent.GOODS == (ConfigUpdateEvent) o;
    }
}
