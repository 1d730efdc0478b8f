/*
 * Calls it builds always fail on execute; the client is ignored and cancel does nothing.
 */
package com.sankuai.ng.business.xm.call;

import com.sankuai.erp.waiter.ng.tech.net.xm.XMException;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.raw.RawCall;
import com.sankuai.ng.retrofit2.raw.Response;

import okhttp3.OkHttpClient;

/**
 * 替身（stand-in for the maker's IM-channel call factory）：这里没有 IM 服务，经 IM 通道发的请求都以发送失败结束。
 */
public class XmCallFactory implements RawCall.Factory {

    public XmCallFactory(OkHttpClient client) {
    }

    @Override
    public RawCall get(final Request request) {
        return new RawCall() {
            @Override
            public Request request() {
                return request;
            }

            @Override
            public Response execute() {
                throw new XMException(XMException.CODE_SEND_FAIL, "IM channel not connected");
            }

            @Override
            public void cancel() {
            }
        };
    }
}
