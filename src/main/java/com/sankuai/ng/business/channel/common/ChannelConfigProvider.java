/*
 * Builds the MQTT connection parameters for the channel from the app code, device id, shop login
 * token and user name, and picks the broker host from the current environment. One lazily created
 * instance serves all callers. getConnectParams reads these values fresh on every call, so a new
 * token or environment takes effect on the next connect. The password is a JSON object, not a
 * plain secret. Host lookup sits in a guarded block, so a failure there still returns the other
 * parameters.
 */
package com.sankuai.ng.business.channel.common;

import com.sankuai.ng.common.env.AppEnv;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.env.bean.EnvConfig;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.component.devicesdk.DeviceInfoManager;
import com.sankuai.pike.iot.mqttclient.PikeMqttConnectParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 通道相关配置信息类
 */
public class ChannelConfigProvider implements ConnectParamsProvider {
    private static final String TAG = "ChannelConfigProvider";

    private final static String TEST_HOST = "mqtt-test.example";

    private final static String STAGE_HOST = "mqtt-staging.example";

    private final static String PROD_HOST = "mqtt-prod.example";

    private final static int PORT = 1883;

    private final static String CLIENT_ID_PREFIX = "rms.ls.rpc&";

    /**
     * Holder idiom: the JVM creates INSTANCE the first time getInstance touches this class, giving
     * lazy, thread-safe construction without locking.
     */
    private static class ChannelConfigProviderHolder {
        private static final ChannelConfigProvider INSTANCE = new ChannelConfigProvider();
    }

    public static ChannelConfigProvider getInstance() {
        return ChannelConfigProviderHolder.INSTANCE;
    }

    private ChannelConfigProvider() {

    }

    /**
     * 返回mqtt参数
     */
    @Override
    public PikeMqttConnectParams getConnectParams() {
        int appCode = AppInfo.appCode;
        int deviceId = DeviceInfoManager.getDeviceId();

        Map<String, Object> map = new HashMap<>();
        map.put("appCode", appCode);
        map.put("deviceId", deviceId);
        // When the token is empty the key is left out entirely, so the password JSON then holds
        // only the appCode and deviceId keys.
        if (!StringUtils2.isEmpty(ShopInfoManager.getInstance().getLoginToken())) {
            map.put("loginToken", ShopInfoManager.getInstance().getLoginToken());
        }
        String password = JsonUtils.toJson(map);

        PikeMqttConnectParams params = new PikeMqttConnectParams();
        params.setUsername(ShopInfoManager.getInstance().getUserName());
        params.setPassword(password);
        params.setPort(PORT);
        params.setCleanSession(true);
        params.setAutoConnect(true);
        params.setKeepAliveInterval(10);

        // The client id joins the prefix, user name, device id and app code with dashes, so it
        // stays the same as long as those three values do.
        String clientId = CLIENT_ID_PREFIX + ShopInfoManager.getInstance().getUserName() + "-"
                + DeviceInfoManager.getDeviceId() + "-" + AppInfo.appCode;
        // If setting the id or resolving hosts throws, the error is only logged and params is
        // returned with whatever was set before the failure.
        try {
            params.setClientId(clientId);
            params.setHosts(getServerHosts());
        } catch (Exception e) {
            Logger2.error(TAG, "{method_common = getInitParams,异常 exception = ", e);
        }
        return params;
    }

    private String[] getServerHosts() {
        String[] urls;
        EnvConfig envConfig = EnvManager.getInstance().getEnvConfig();
        // Environments are compared by code, and each branch yields a one-element array. Anything
        // that is neither PROD nor STAGE falls through to the test host.
        if (envConfig.appEnv.getCode() == AppEnv.PROD.getCode()) {
            urls = new String[]{PROD_HOST};
            Logger2.info(TAG, "{method_common = createUrls, 线上环境-urls = ", PROD_HOST);
        } else if (envConfig.appEnv.getCode() == AppEnv.STAGE.getCode()) {
            urls = new String[]{STAGE_HOST};
            Logger2.info(TAG, "{method_common = createUrls, ST环境-urls = ", STAGE_HOST);
        } else {
            // 测试环境地址
            urls = new String[]{TEST_HOST};
            Logger2.info(TAG, "{method_common = createUrls, 测试环境-urls = ", TEST_HOST);
        }
        return urls;
    }
}
