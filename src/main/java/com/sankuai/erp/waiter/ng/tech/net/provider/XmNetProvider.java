package com.sankuai.erp.waiter.ng.tech.net.provider;

import com.sankuai.ng.retrofit2.Interceptor2;
import com.sankuai.ng.retrofit2.raw.RawCall;
import com.sankuai.erp.waiter.ng.tech.net.xm.call.XMCallFactory;
import com.sankuai.erp.waiter.ng.tech.net.xm.call.XMClient;
import com.sankuai.erp.waiter.ng.tech.net.interceptor.XmInterceptor;

public class XmNetProvider extends BaseNetProvider {

    /**
     * 20 * 1000 = 20000 ms, which is 20 seconds.
     */
    private static final int CONNECT_TIMEOUT_MS = 20 * 1000;
    private static final String BASE_URL = "http://xm.waiter";

    public XmNetProvider() {

    }

    @Override
    public RawCall.Factory getCallFactory() {
        // Each call creates a new XMClient and factory.
        return XMCallFactory.create(new XMClient(CONNECT_TIMEOUT_MS));
    }

    @Override
    public Interceptor2 createNetworkInterceptor(){
        return new XmInterceptor(this);
    }

    @Override
    public String getHost() {
        return BASE_URL;
    }
}
