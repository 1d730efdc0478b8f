/*
 * Configures the websocket connection to the device found by DeviceDiscovery. The URL targets that
 * device's IP (this device while none is known) on a fixed port and names the shop, device and app
 * in query parameters. No extra headers are sent and heartbeats are off. Whether the client acts as
 * a slave follows LocalServerPushManager's local-only flag.
 */
package com.sankuai.erp.waiter.init.ws;

import com.sankuai.erp.waiter.common.CommonUtils;
import com.sankuai.erp.waiter.init.network.WaiterNetworkProvider;
import com.sankuai.ng.business.common.mobile.ws.LocalServerPushManager;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.websocket.WebSocketConfig;
import com.sankuai.ng.common.websocket.heartbeat.AbstractHeartBeatConfig;
import com.sankuai.ng.common.websocket.heartbeat.HeartBeatConfig;

import java.util.Collections;
import java.util.Map;

import okhttp3.HttpUrl;

public class WebSocketConfigImpl implements WebSocketConfig {
    public static final String KEY_POI_ID = "poiId";
    public static final String KEY_DEVICE_ID = "deviceId";
    public static final String KEY_DEVICE_TYPE = "deviceType";
    public static final String KEY_APP_CODE = "appCode";

    /**
     * 设备端口
     */
    public static final int DEVICE_PORT = 3029;
    /**
     * http://{deviceIp}:3029/?poiId={poiId}&deviceId={deviceId}&deviceType={deviceType}&appCode={appCode}
     */
    public static final String SCHEME = "http";

    @Override
    public String getUrl() {
        // The URL is rebuilt on every call from the current discovery result, so a newly
        // discovered device IP is used on the next connection. Before any master IP is known
        // (first start), the host is this device, as for the local server's HTTP requests.

        // For example, poiId 100, deviceId 7 and app code 3 give the query
        // poiId=100&deviceId=7&deviceType=32&appCode=3 on port 3029 of the discovered IP.
        // addEncodedQueryParameter treats these values as already percent-encoded.
        return new HttpUrl.Builder()
                .scheme(SCHEME)
                .host(WaiterNetworkProvider.getDeviceIp())
                .port(DEVICE_PORT)
                .addEncodedQueryParameter(KEY_POI_ID, String.valueOf(ShopInfoManager.getInstance().getPoiId()))
                .addEncodedQueryParameter(KEY_DEVICE_ID, String.valueOf(ShopInfoManager.getInstance().getDeviceId()))
                .addEncodedQueryParameter(KEY_DEVICE_TYPE, "32")
                .addEncodedQueryParameter(KEY_APP_CODE, String.valueOf(CommonUtils.getCode()))
                .build()
                .toString();
    }

    @Override
    public Map<String, String> getExtraHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public boolean isSlave() {
        return LocalServerPushManager.isLocalOnly();
    }

    @Override
    public HeartBeatConfig getHeartBeat() {
        // Only isEnabled is overridden to turn heartbeats off; every other setting keeps the
        // AbstractHeartBeatConfig default.
        return new AbstractHeartBeatConfig() {
            @Override
            public boolean isEnabled() {
                return false;
            }
        };
    }
}
