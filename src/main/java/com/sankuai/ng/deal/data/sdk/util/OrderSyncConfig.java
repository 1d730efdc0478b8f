/*
 * 离开点餐页时是否把当前订单同步出去的开关：本地服务的配置不带，未设置时关闭。
 */
package com.sankuai.ng.deal.data.sdk.util;

public final class OrderSyncConfig {

    /**
     * Created once when the class loads, so getInstance needs no locking.
     */
    private static final OrderSyncConfig INSTANCE = new OrderSyncConfig();

    /**
     * Starts false; volatile so reads on any thread see the latest value.
     */
    private volatile boolean enabled;

    private OrderSyncConfig() {
    }

    public static OrderSyncConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
