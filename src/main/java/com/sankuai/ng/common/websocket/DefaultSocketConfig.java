/*
 * Socket configuration for the local server. It builds an http URL from the local device's
 * discovered IP on port 3029, with store, device and role as query parameters. It supplies no
 * extra parameters and treats any non-master POS as a slave.
 */
package com.sankuai.ng.common.websocket;

import com.sankuai.ng.common.discover.DeviceDiscoverManager;
import com.sankuai.ng.common.discover.DeviceInfo;
import com.sankuai.ng.common.info.UserCenter;

import java.util.Collections;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * 默认的socketio配置
 *
 */
public final class DefaultSocketConfig implements SocketConfig {
    DefaultSocketConfig() {
    }

    @Override
    public String getUrl() {
        // Each call reads the current discovery and user state, so the URL follows changes in
        // device IP or role.
        DeviceInfo info = DeviceDiscoverManager.getInstance().getLocalDevice();
        HttpUrl url = new HttpUrl.Builder()
                .scheme("http")
                .host(info.deviceIp)
                .port(3029)
                .addEncodedQueryParameter("poiId", String.valueOf(UserCenter.getInstance().getPoiId()))
                .addEncodedQueryParameter("deviceId", String.valueOf(UserCenter.getInstance().getDeviceId()))
                .addEncodedQueryParameter("deviceType", String.valueOf((UserCenter.getInstance().isMasterPOS() ? DeviceType.MASTER_POS : DeviceType.SLAVE_POS).code))
                .build();
        return url.toString();
    }

    @Override
    public Map<String, String> getParams() {
        return Collections.emptyMap();
    }

    @Override
    public boolean isSlave() {
        return !UserCenter.getInstance().isMasterPOS();
    }

}
