/*
 * Retries an HTTP call once when the server signals an invalid signature token. After the first
 * attempt, the response headers are scanned for a header named code whose value equals the
 * SIGNATURE_TOKEN_ERROR code. On the first match, TimeManager is shut down and the same request is
 * sent again, and that second response is returned whatever it holds.
 */
package com.sankuai.sjst.rms.ls.common.cloud.interceptor;

import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.retrofit2.Header;
import com.sankuai.ng.retrofit2.Interceptor2;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.raw.Response;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

import java.io.IOException;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class TokenRetryInterceptor implements Interceptor2 {

    @Override
    public Response intercept(Interceptor2.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        // token 失效重试
        if (CollectionUtils.isNotEmpty(response.headers())) {
            for (Header header : response.headers()) {
                if ("code".equals(header.getName()) && header.getValue().equals(String.valueOf(ExceptionCode.SIGNATURE_TOKEN_ERROR.getCode()))) {
                    log.warn("http request error, token invalid, retry");

                    TimeManager.getInstance().shutdown();

                    response = chain.proceed(request);
                    break;
                }
            }
        }

        return response;
    }
}
