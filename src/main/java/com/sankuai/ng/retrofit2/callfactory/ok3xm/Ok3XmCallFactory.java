/*
 * Chooses the transport per request: on every get, the XmChecker decides whether the supplied xm
 * factory or an OkHttp-backed factory built from the client creates the RawCall.
 */
package com.sankuai.ng.retrofit2.callfactory.ok3xm;

import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.callfactory.okhttp3.OkHttpCallFactory;
import com.sankuai.ng.retrofit2.raw.RawCall;

import okhttp3.OkHttpClient;

/**
 * 按请求时的通道选择发请求：XmChecker 说走 IM 通道时交给 xm 调用工厂，否则用 OkHttp 直连
 */
public final class Ok3XmCallFactory implements RawCall.Factory {

    private final RawCall.Factory okFactory;
    private final RawCall.Factory xmFactory;
    private final XmChecker checker;

    private Ok3XmCallFactory(OkHttpClient client, RawCall.Factory xmFactory, XmChecker checker) {
        // The OkHttp factory is built once from the given client and reused for every request that
        // does not go over xm.
        this.okFactory = OkHttpCallFactory.create(client);
        this.xmFactory = xmFactory;
        this.checker = checker;
    }

    public static Ok3XmCallFactory create(OkHttpClient client, RawCall.Factory xmFactory, XmChecker checker) {
        if (client == null || xmFactory == null || checker == null) {
            throw new NullPointerException("client, xmFactory and checker must not be null");
        }
        return new Ok3XmCallFactory(client, xmFactory, checker);
    }

    @Override
    public RawCall get(Request request) {
        // The checker is asked again on each request, so the route can change between calls; the
        // chosen factory's RawCall is returned without wrapping.
        return checker.useXm() ? xmFactory.get(request) : okFactory.get(request);
    }

    public interface XmChecker {
        boolean useXm();
    }
}
