/*
 * 门店（POI）配置在本机的持有者（单例），IConfigService.getPoi() 交出它；该配置区的内容与读取方法随其同步处理和调用方加入。
 */
package com.sankuai.ng.config.impl.poi;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.poi.PoiConfig;

public final class PoiManager extends ConfigHolderBase implements PoiConfig {

    private PoiManager() {
    }

    public static PoiManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static final PoiManager INSTANCE = new PoiManager();
    }
}
