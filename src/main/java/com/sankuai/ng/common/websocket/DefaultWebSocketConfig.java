/*
 * Supplies this device's socket settings from the shop and discovery singletons: the connection
 * URL, no extra headers, slave mode as the inverse of the master flag, and a heart-beat config
 * left at its base-class defaults.
 */
package com.sankuai.ng.common.websocket;

import com.sankuai.ng.common.discover.DeviceDiscoverService;
import com.sankuai.ng.common.discover.DeviceInfo;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.websocket.heartbeat.AbstractHeartBeatConfig;
import com.sankuai.ng.common.websocket.heartbeat.HeartBeatConfig;

import java.util.Collections;
import java.util.Map;

import okhttp3.HttpUrl;

final class DefaultWebSocketConfig implements WebSocketConfig
{
    private static final String LOCAL_HOST = "127.0.0.1";

    @Override
    public String getUrl()
    {
        // A master device connects to its own loopback address and any other device to the
        // discovered master's IP, both over http on port 3029; the query carries poiId, deviceId,
        // the master or slave device type code and appCode.
        DeviceInfo primaryDevice = DeviceDiscoverService.getInstance().getMasterDevice();
        return new HttpUrl.Builder().scheme("http")
                .host(ShopInfoManager.getInstance().isMaster() ? LOCAL_HOST : primaryDevice.deviceIp)
                .port(3029)
                .addEncodedQueryParameter("poiId", String.valueOf(ShopInfoManager.getInstance().getPoiId()))
                .addEncodedQueryParameter("deviceId", String.valueOf(ShopInfoManager.getInstance().getDeviceId()))
                .addEncodedQueryParameter("deviceType", String.valueOf(
                            ShopInfoManager.getInstance().isMaster() ? DeviceType.MASTER_POS.code : DeviceType.SLAVE_POS.code))
                .addEncodedQueryParameter("appCode", String.valueOf(AppInfo.appCode))
                .build()
                .toString();
    }

    @Override
    public Map<String, String> getExtraHeaders()
    {
        return Collections.emptyMap();
    }

    @Override
    public boolean isSlave()
    {
        return !ShopInfoManager.getInstance().isMaster();
    }

    @Override
    public HeartBeatConfig getHeartBeat()
    {
        return new DefaultHeartBeat();
    }

    /**
     * Adds nothing, so every heart-beat setting comes from AbstractHeartBeatConfig.
     */
    private static class DefaultHeartBeat extends AbstractHeartBeatConfig
    {

    }
}
