/*
 * Fills in the device id from ShopInfoManager on each call; subclasses supply the other values.
 */
package com.sankuai.ng.common.websocket.monitor;

import com.sankuai.ng.common.info.ShopInfoManager;

/**
 * 监控应用信息的提供者：设备 id 取当前绑定的设备，其余由应用给出
 */
public abstract class MonitorAppInfoProvider implements AppInfo {

    @Override
    public int getDeviceId() {
        return ShopInfoManager.getInstance().getDeviceId();
    }
}
