/*
 * 替身（stand-in for the maker's long-link call factory）：这里没有长连接通道，请求都经 OkHttp 走普通 HTTP；
 * 收到响应后把它交给网络服务里的通道拦截器（监控用），调用方拿到的是 HTTP 原样的响应。
 */
package com.sankuai.ng.retrofit2.callfactory.ok3nv;

import com.dianping.nvnetwork.Interceptor;
import com.dianping.nvnetwork.NVNetworkService;
import com.sankuai.ng.retrofit2.Header;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.ResponseBody;
import com.sankuai.ng.retrofit2.callfactory.okhttp3.OkHttpCallFactory;
import com.sankuai.ng.retrofit2.raw.RawCall;
import com.sankuai.ng.retrofit2.raw.RawResponse;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;

public final class NvCallFactory implements RawCall.Factory {

    private final OkHttpCallFactory httpFactory;

    private final NVNetworkService networkService;

    private NvCallFactory(OkHttpClient client, NVNetworkService networkService) {
        this.httpFactory = OkHttpCallFactory.create(client);
        this.networkService = networkService;
    }

    public static NvCallFactory create(OkHttpClient client, NVNetworkService networkService) {
        return new NvCallFactory(client, networkService);
    }

    /**
     * 通道按线上/测试环境选接入点；这里没有通道，不起作用
     */
    public void setOnlineEnv(boolean onlineEnv) {
    }

    /**
     * 是否走 Shark 长连接；这里没有通道，请求总走 HTTP，不起作用
     */
    public void setUseShark(boolean useShark) {
    }

    @Override
    public RawCall get(final Request request) {
        final RawCall httpCall = httpFactory.get(request);
        return new RawCall() {
            @Override
            public Request request() {
                return request;
            }

            @Override
            public Response execute() throws IOException {
                Response response = httpCall.execute();
                byte[] bytes = response.body() == null ? null : response.body().bytes();
                final String contentType = response.body() == null ? null : response.body().contentType();
                HashMap<String, String> headers = new HashMap<>();
                for (Header header : response.headers()) {
                    headers.put(header.getName(), header.getValue());
                }
                final com.dianping.nvnetwork.Response nvResponse =
                        new com.dianping.nvnetwork.Response(response.code(), headers, bytes);
                proceed(0, toNvRequest(request), nvResponse);
                return new RawResponse(response.url(), response.code(), response.reason(), response.headers(),
                        bytes == null ? null : ResponseBody.create(contentType, bytes));
            }

            @Override
            public void cancel() {
                httpCall.cancel();
            }
        };
    }

    private com.dianping.nvnetwork.Response proceed(final int index, com.dianping.nvnetwork.Request nvRequest,
                                                    final com.dianping.nvnetwork.Response nvResponse) {
        final List<Interceptor> interceptors = networkService.getInterceptors();
        if (index >= interceptors.size()) {
            return nvResponse;
        }
        final com.dianping.nvnetwork.Request current = nvRequest;
        return interceptors.get(index).intercept(new Interceptor.Chain() {
            @Override
            public com.dianping.nvnetwork.Request request() {
                return current;
            }

            @Override
            public com.dianping.nvnetwork.Response proceed(com.dianping.nvnetwork.Request next) {
                return NvCallFactory.this.proceed(index + 1, next, nvResponse);
            }
        });
    }

    private static com.dianping.nvnetwork.Request toNvRequest(Request request) throws IOException {
        HashMap<String, String> headers = new HashMap<>();
        for (Header header : request.headers()) {
            headers.put(header.getName(), header.getValue());
        }
        byte[] input = null;
        if (request.body() != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            request.body().writeTo(out);
            input = out.toByteArray();
        }
        return new com.dianping.nvnetwork.Request(request.url(), request.method(), headers, input);
    }
}
