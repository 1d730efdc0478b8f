/*
 * 扫码点餐配置在本机的持有者（单例），IConfigService.getScan() 交出它：同步来的配置存下并发出 SCAN 更新事件。
 */
package com.sankuai.ng.config.impl.scan;

import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.impl.SingleConfigCache;
import com.sankuai.ng.config.sdk.scan.ScanConfig;
import com.sankuai.ng.config.sdk.scan.ScanOrderModel;

public final class ScanOrderManager extends SingleConfigCache<ScanOrderModel> implements ScanConfig {

    private ScanOrderManager() {
        // SCAN identifies this cache's update event to SingleConfigCache.
        super(ConfigUpdateEvent.SCAN);
    }

    public static ScanOrderManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public ScanOrderModel getConfig() {
        // Delegates to the inherited get, so it returns the ScanOrderModel the base cache
        // currently holds.
        return get();
    }

    /**
     * The holder class defers construction to the first getInstance call, and the JVM initializes
     * it once.
     */
    private static class InstanceHolder {
        static final ScanOrderManager INSTANCE = new ScanOrderManager();
    }
}
