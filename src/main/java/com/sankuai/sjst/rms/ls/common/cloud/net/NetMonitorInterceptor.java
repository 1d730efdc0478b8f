/*
 * HTTP interceptor that judges each request's outcome and reports it to NetWorkStatusManager,
 * keyed by the URL's encoded path. An exception from the call counts as a failure and is rethrown.
 * A completed response is judged in getRawResponse and is always passed on unchanged.
 */
package com.sankuai.sjst.rms.ls.common.cloud.net;

import com.sankuai.ng.retrofit2.HttpUrl;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.IOException;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class NetMonitorInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = HttpUrl.parse(request.url());
        try {
            return getRawResponse(chain, request, url);
        } catch (Exception e) {
            NetWorkStatusManager.hitFail(url.encodedPath());
            throw e;
        }
    }

    private Response getRawResponse(Interceptor.Chain chain, Request request, HttpUrl url) throws IOException {
        Response response = chain.proceed(request);
        try {
            // An HTML body or any status other than 200 counts as a failure, so a 200 HTML page
            // still fails. Errors raised while checking are only logged, and the response is
            // returned anyway.
            if (response.body().contentType().contains("html") || response.code() != 200) {
                NetWorkStatusManager.hitFail(url.encodedPath());
            } else {
                NetWorkStatusManager.hitSuccess(url.encodedPath());
            }

        } catch (Exception e) {
            log.warn("netWork hit error", e);
        }
        return response;
    }


}
