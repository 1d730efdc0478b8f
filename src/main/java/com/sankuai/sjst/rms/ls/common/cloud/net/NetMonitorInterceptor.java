package com.sankuai.sjst.rms.ls.common.cloud.net;

import com.sankuai.ng.retrofit2.HttpUrl;
import com.sankuai.ng.retrofit2.o;
import com.sankuai.ng.retrofit2.raw.b;
import com.sankuai.ng.retrofit2.u;

import java.io.IOException;

import lombok.extern.slf4j.Slf4j;

/**
 * Any exception from the call counts as a failure and is rethrown unchanged, so callers see the
 * same error.
 */
@Slf4j
public class NetMonitorInterceptor implements o {

    @Override
    public b intercept(o.a chain) throws IOException {
        u request = chain.e();
        HttpUrl url = HttpUrl.c(request.b());
        try {
            return getRawResponse(chain, request, url);
        } catch (Exception e) {
            NetWorkStatusManager.hitFail(url.l());
            throw e;
        }
    }

    private b getRawResponse(o.a chain, u request, HttpUrl url) throws IOException {
        b response = chain.a(request);
        // Errors while classifying the response are only logged here, so a response that was
        // received is never also counted as a failure in intercept.
        try {
            // Either check failing records a failure; only a 200 without "html" records a success.
            if (response.c().a().contains("html") || response.b() != 200) {
                NetWorkStatusManager.hitFail(url.l());
            } else {
                NetWorkStatusManager.hitSuccess(url.l());
            }

        } catch (Exception e) {
            log.warn("netWork hit error", e);
        }
        return response;
    }


}
