/*
 * 配置同步完成事件（经 RxBus 发出）：登录初始化、手动全量、自动增量、点餐助手同步各一种。
 * 每个取值也是只放行它自己的过滤条件，订阅方可直接 filter(ConfigSyncEvent.INIT_SYNC_COMPLETE)。
 */
package com.sankuai.ng.config.events;

import io.reactivex.functions.Predicate;

public enum ConfigSyncEvent implements Predicate<ConfigSyncEvent> {
    INIT_SYNC_COMPLETE,
    MANUAL_SYNC_COMPLETE,
    AUTOMATIC_SYNC_COMPLETE,
    WAITER_SYNC_COMPLETE;

    @Override
    public boolean test(ConfigSyncEvent event) {
        // Identity comparison is enough because each enum constant exists once. For example,
        // MANUAL_SYNC_COMPLETE.test(INIT_SYNC_COMPLETE) is false, and a null event fails too.
        return event == this;
    }
}
