package com.sankuai.meituan.retrofit2.callfactory.oknv;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.squareup.okhttp.OkHttpClient;

/**
 * 替身（stand-in for the maker's retrofit call factory over okhttp or the NV network tunnel）：这里没有 NV 隧道，
 * 只包住 HTTP 客户端和网络服务，并记下是否要走 NV 通道。
 */
public final class OkNvCallFactory implements RawCall.Factory {

    private final OkHttpClient httpClient;

    private final NVDefaultNetworkService networkService;

    private volatile boolean useNVNetwork;

    private OkNvCallFactory(OkHttpClient httpClient, NVDefaultNetworkService networkService) {
        this.httpClient = httpClient;
        this.networkService = networkService;
    }

    public static OkNvCallFactory create(OkHttpClient httpClient, NVDefaultNetworkService networkService) {
        return new OkNvCallFactory(httpClient, networkService);
    }

    public void setUseNVNetwork(boolean useNVNetwork) {
        this.useNVNetwork = useNVNetwork;
    }
}
