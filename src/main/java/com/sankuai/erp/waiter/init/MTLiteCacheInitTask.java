/*
 * Configures and initialises the MTLiteCache library with debug output off and a custom serialize
 * interceptor. All entries go under the "rms_waiter" root block, and cached data is cleared when
 * the app version changes.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.erp.waiter.init.mtlitecache.CacheSerializeInterceptor;
import com.sankuai.lite.cache.MTLiteCache;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.init.BaseInitTask;
import com.sankuai.ng.common.utils.AppContext;

/**
 * @Description: 初始化MTLiteCache
 */
public class MTLiteCacheInitTask extends BaseInitTask {
    @Override
    public String getName() {
        return "MTLiteCacheInit";
    }

    @Override
    public void execute() {
        MTLiteCache.initializer(AppContext.getContext())
                .debug(false)
                .serializeInterceptor(new CacheSerializeInterceptor())
                .rootBlock("rms_waiter")
                .clearWhenAppUpdate(AppInfo.appVersion)
                .initialize();
    }
}
