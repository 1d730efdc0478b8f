/*
 * Supplies heartbeat settings: the app code and device id come from the ShopInfoManager singleton,
 * the feature is always on, and beats run every 10 seconds with a 5-second reply timeout.
 */
package com.sankuai.ng.common.websocket.heartbeat;

import com.sankuai.ng.common.info.ShopInfoManager;

public abstract class AbstractHeartBeatConfig implements HeartBeatConfig {

    @Override
    public int getAppCode() {
        return ShopInfoManager.getInstance().getAppCode();
    }

    @Override
    public int getDeviceId() {
        return ShopInfoManager.getInstance().getDeviceId();
    }

    @Override
    public int getNetworkType() {
        // The primary network maps to 1 and any other network to 2.
        return ShopInfoManager.getInstance().isPrimaryNetwork() ? 1 : 2;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getIntervalSeconds() {
        return 10;
    }

    @Override
    public int getTimeoutSeconds() {
        return 5;
    }
}
