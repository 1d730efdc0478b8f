package com.sankuai.meituan.retrofit2.callfactory.oknv;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.squareup.okhttp.OkHttpClient;

/**
 * 替身（stand-in for the maker's retrofit call factory over okhttp or the NV network tunnel）：这里没有 NV 隧道，
 * 也不发请求；创建和切换 NV 通道的调用都不做事。
 */
public final class OkNvCallFactory implements RawCall.Factory {

    private OkNvCallFactory() {
    }

    public static OkNvCallFactory create(OkHttpClient httpClient, NVDefaultNetworkService networkService) {
        return new OkNvCallFactory();
    }

    public void setUseNVNetwork(boolean useNVNetwork) {
    }
}
