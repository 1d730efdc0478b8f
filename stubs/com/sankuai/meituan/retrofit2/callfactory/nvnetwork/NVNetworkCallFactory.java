package com.sankuai.meituan.retrofit2.callfactory.nvnetwork;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.sankuai.meituan.retrofit2.raw.RawCall;

/**
 * 替身（stand-in for the maker's retrofit call factory over the NV network tunnel）：这里没有 NV 隧道，只包住网络服务。
 */
public final class NVNetworkCallFactory implements RawCall.Factory {

    private final NVDefaultNetworkService service;

    private NVNetworkCallFactory(NVDefaultNetworkService service) {
        this.service = service;
    }

    public static NVNetworkCallFactory create(NVDefaultNetworkService service) {
        return new NVNetworkCallFactory(service);
    }
}
