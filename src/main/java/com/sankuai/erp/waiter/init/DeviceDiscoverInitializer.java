/*
 * Starts device discovery once at startup, giving DeviceDiscoverManager a file cache in the
 * absolute path of the app cache directory; nothing else is configured.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.ng.common.discover.DeviceDiscoverManager;
import com.sankuai.ng.common.discover.DeviceInfoFileCache;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.utils.AppContext;

/**
 *
 * 设备探测初始化
 */

public class DeviceDiscoverInitializer extends BaseInit {

    @Override
    public void runInit() {
        DeviceDiscoverManager.createInstance(new DeviceInfoFileCache(AppContext.getContext().getCacheDir().getAbsolutePath()));
    }

    @Override
    public String getInitName() {
        return "DeviceDiscoverInit";
    }
}
