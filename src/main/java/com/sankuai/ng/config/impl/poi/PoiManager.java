/*
 * 门店（POI）配置在本机的持有者（单例），IConfigService.getPoi() 交出它：同步来的门店信息存下并发出 POI 更新事件。
 */
package com.sankuai.ng.config.impl.poi;

import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.impl.SingleConfigCache;
import com.sankuai.ng.config.sdk.poi.PoiConfig;
import com.sankuai.ng.config.sdk.poi.PoiModel;

public final class PoiManager extends SingleConfigCache<PoiModel> implements PoiConfig {

    /**
     * POI is passed to SingleConfigCache as the event constant tied to this cache.
     */
    private PoiManager() {
        super(ConfigUpdateEvent.POI);
    }

    public static PoiManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public PoiModel getPoiInfo() {
        // Delegates to the inherited get; this subclass keeps no copy of its own.
        return get();
    }

    /**
     * Initialized on the first getInstance call, and class initialization guarantees a single
     * PoiManager.
     */
    private static class InstanceHolder {
        static final PoiManager INSTANCE = new PoiManager();
    }
}
