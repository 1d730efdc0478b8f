package com.sankuai.ng.common.network;

import java.util.Map;

import okhttp3.Dns;

/**
 * 一组接口的网络配置（带 DNS、Cat 附加信息与超时）：在 NetworkProvider 之上补充 OkHttp 客户端与监控所需的项，
 * ApiConfig 照常接收
 */
public interface IConfigProvider extends NetworkProvider {

    Dns getDns();

    /**
     * Cat 上报附带的信息（商户号、设备号等），空表示不附带
     */
    Map<String, String> getCatExtraData();

    int getConnectTimeout();

    int getReadTimeout();

    int getWriteTimeout();
}
