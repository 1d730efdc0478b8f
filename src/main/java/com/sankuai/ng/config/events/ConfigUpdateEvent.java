/*
 * Names each configuration module whose refresh can be announced on the bus, and builds filters
 * that let only chosen modules through. A subscriber passes union(...) to filter a stream of mixed
 * events.
 */
package com.sankuai.ng.config.events;

import com.sankuai.ng.rxbus.RxEvent;

import java.util.Collections;
import java.util.EnumSet;

import io.reactivex.functions.Predicate;

/**
 * 配置更新事件：某一模块的配置拉取并生效后经 RxBus 投递，值即更新的模块
 */
public enum ConfigUpdateEvent implements RxEvent {
    ASSET_CHARGE,
    BUSINESS,
    CAMPAIGN,
    COMMISSION_SCHEME,
    GOODS,
    GROUP_BUY_STATE,
    LOYALTY_INTEGRATE,
    MANDATORY_DISH,
    ON_CREDIT,
    PAD,
    PAY,
    PAY_STATE,
    PERMISSION,
    POI,
    SCAN,
    SELF_PICKUP,
    SHARED_RELATION,
    STAFF,
    WAIMAI;

    /**
     * 只放行给出的几类配置更新
     */
    public static Predicate<Object> union(final ConfigUpdateEvent... events) {
        // An EnumSet gives constant-time lookups. Repeated arguments collapse into one entry, and
        // calling union() with no arguments yields a predicate that rejects everything.
        final EnumSet<ConfigUpdateEvent> set = EnumSet.noneOf(ConfigUpdateEvent.class);
        Collections.addAll(set, events);
        return new Predicate<Object>() {
            @Override
            public boolean test(Object event) {
                // The parameter is typed Object so the filter can sit on a stream of any event
                // type. contains returns false for null and for anything that is not one of these
                // constants.
                return set.contains(event);
            }
        };
    }
}
