/*
 * Derives a numeric error code for every cloud response and returns the response rebuilt from response.newBuilder()
 * with that code. The request is always sent first, and only afterwards is the body inspected. A
 * readable JSON body maps to BASE_ERROR_CODE plus its code field, a gzip-encoded body to
 * BASE_ERROR_CODE alone, and any failure while reading to ERROR_JSON_PARSE.
 */
package com.sankuai.sjst.rms.ls.common.cloud.interceptor;

import com.dianping.nvnetwork.Interceptor;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.rms.ls.common.cloud.ApiResponse;

import java.io.ByteArrayInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 监控拦截器
 *
 */
public class NVMonitorInterceptor implements Interceptor {
    /**
     * Offset for codes read from the body: a body code of 0 yields 10000 and 500 yields 10500, so
     * 9998 stays below every code built from a non-negative body code.
     */
    private static final int BASE_ERROR_CODE = 10000;
    //json解析出错
    private static final int ERROR_JSON_PARSE = 9998;
    //其他错误
    public static final int ERROR_OTHERS = 9999;

    public static Logger log = LoggerFactory.getLogger(NVMonitorInterceptor.class);

    @Override
    public Response intercept(Interceptor.Chain chain) {
        return httpRequestStatistics(chain);
    }

    private Response httpRequestStatistics(Interceptor.Chain chain) {
        Request request = chain.request();
        Response response = chain.proceed(request);
        int errorCode;
        try {
            // The Content-Encoding value must equal gzip exactly; such bodies are not parsed and
            // keep BASE_ERROR_CODE with nothing added.
            if (response.headers() != null && ObjectsUtil.safeEquals("gzip", response.headers().get("Content-Encoding"))) {
                errorCode = BASE_ERROR_CODE;
            } else {
                // A null body makes ByteArrayInputStream throw NullPointerException, and a null
                // parse result fails at getCode; both land in the catch below just like malformed
                // JSON.
                ApiResponse result = GsonUtil.readStream(new ByteArrayInputStream(response.result()), ApiResponse.class);
                errorCode = BASE_ERROR_CODE + result.getCode();
            }
        } catch (Exception e) {
            log.warn("cloud response json parse error, request={}, response=code:{}, header:{}, body:{}",
                    request,
                    response.statusCode(),
                    response.headers(),
                    response.result() == null ? "null" : new String(response.result()),
                    e);
            // Every exception ends here, not only JSON syntax errors, so 9998 covers all
            // unreadable bodies.
            errorCode = ERROR_JSON_PARSE;
        }
        return response.newBuilder()
                .statusCode(errorCode)
                .build();
    }

}
