package com.meituan.mars.android.network_mt_retrofit;

import com.meituan.mars.android.libmain.NetworkRequester;
import com.sankuai.meituan.retrofit2.raw.RawCall;

/**
 * 替身（stand-in for the location SDK's retrofit network requester）：记下调用工厂；这里没有定位服务，不发请求。
 */
public class RetrofitNetworkRequester implements NetworkRequester {

    private final RawCall.Factory callFactory;

    public RetrofitNetworkRequester(RawCall.Factory callFactory) {
        this.callFactory = callFactory;
    }
}
