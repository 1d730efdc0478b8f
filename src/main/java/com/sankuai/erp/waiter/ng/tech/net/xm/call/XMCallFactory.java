/*
 * Wraps each incoming request in a new XMCall bound to the single XMClient given at construction.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm.call;

import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.raw.RawCall;

public final class XMCallFactory implements RawCall.Factory {

    private XMClient xmClient;

    /**
     * Create a new factory that sends requests through {@code xmClient}.
     */
    public static final XMCallFactory create(XMClient xmClient) {
        return new XMCallFactory(xmClient);
    }

    public XMCallFactory(XMClient xmClient) {
        this.xmClient = xmClient;
        // A null client fails here at construction rather than later when a request is sent.
        if (this.xmClient == null) {
            throw new NullPointerException("xmClient == null");
        }
    }

    @Override
    public RawCall get(Request retrofitRequest) {
        return new XMCall(retrofitRequest, xmClient);
    }
}
