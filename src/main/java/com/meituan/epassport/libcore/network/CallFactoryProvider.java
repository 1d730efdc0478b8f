package com.meituan.epassport.libcore.network;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.l;
import com.meituan.epassport.EPassportSDK;
import com.sankuai.meituan.retrofit2.callfactory.oknv.OkNvCallFactory;
import com.squareup.okhttp.u;

import java.util.concurrent.TimeUnit;

public class CallFactoryProvider {
    private static final int readTimeout = 60;
    private static final int connectTimeout = 60;

    private static volatile OkNvCallFactory callFactory;

    private CallFactoryProvider() {
    }

    public static OkNvCallFactory getCallFactory() {
        if (callFactory == null) {
            synchronized (CallFactoryProvider.class) {
                callFactory = OkNvCallFactory.create(createHttpClient(), createNetworkService());
            }
        }
        return callFactory;
    }

    private static u createHttpClient() {
        final u httpClient = new u();
        httpClient.a(connectTimeout, TimeUnit.SECONDS);
        httpClient.b(readTimeout, TimeUnit.SECONDS);
        return httpClient;
    }

    private static l createNetworkService() {
        return new NVDefaultNetworkService.a(EPassportSDK.getInstance().getContext()).a();
    }
}
