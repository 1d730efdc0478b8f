/*
 * Times each request through the rest of the chain and buffers the response body. It then reports
 * the path, URL hash, result code, byte counts and duration through MonitorHolder's monitor.
 * Because the body is read fully into memory to measure and parse it, a new response wrapping the
 * buffered bytes is passed on.
 */
package com.sankuai.erp.platform.component.net.base;

import com.sankuai.erp.platform.component.cat.MonitorHolder;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.platform.util.NetworkUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reports request duration, sizes and result codes to the Cat monitor.
 */
public class MonitorInterceptor implements Interceptor {

    /** Reports the request path as is. */
    public static final int MODE_PLAIN = 0;

    /** Reports the request path with the '/ls' suffix appended. */
    public static final int MODE_LIST = 1;

    private static final String TAG = "CatMonitorInterceptor";

    private static final String LIST_SUFFIX = "/ls";

    private int mode = MODE_PLAIN;

    public MonitorInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long startTime = System.currentTimeMillis();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (SecurityException e) {
            // The SecurityException is rethrown as an IOException without its message, so OkHttp
            // treats it as an ordinary failure.
            throw new IOException();
        }

        byte[] content = null;
        if (response.body() != null) {
            // bytes() reads the whole body at once, so large responses are held entirely in memory
            // here.
            content = response.body().bytes();
        }

        reportMetrics(startTime, content, request, response);

        // The body was consumed above, so hand on a fresh copy of it
        return response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), content))
                .build();
    }

    private void reportMetrics(long startTime, byte[] content, Request request, Response response) {
        try {
            // Elapsed time is taken after the body has been read, so it includes download time. It
            // is in milliseconds, cast to int.
            int time = (int) (System.currentTimeMillis() - startTime);
            int UrlHash = NetworkUtil.getUrlFlag(request.url());
            // In MODE_LIST, a path like /api/orders is reported as /api/orders/ls.
            String path = mode == MODE_LIST ? request.url().uri().getPath() + LIST_SUFFIX : request.url().uri().getPath();

            long requestContentSize = 0;
            if (request.body() != null) {
                requestContentSize = request.body().contentLength();
            }
            // Each size adds the body length to the header size from NetworkUtil. A request with
            // no body counts only its headers.
            int requestBytes = (int) (requestContentSize + NetworkUtil.getHeadersSize(request.headers()));
            int responseBytes = (int) ((content == null ? 0 : content.length) + NetworkUtil.getHeadersSize(response.headers()));
            int errorCode = response.code();
            // Only 2xx responses with a body have their code replaced by one parsed from the body
            // text. That text is decoded in the content type's charset, or UTF-8 when none is
            // given. Other responses report the HTTP status.
            if (response.code() / 100 == 2 && response.body() != null) {
                MediaType contentType = response.body().contentType();
                Charset charset = Charset.forName("UTF-8");
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }

                String raw = NetworkUtil.decodeBytes(content, charset);
                errorCode = NetworkUtil.parseErrorCode(raw, response.code());
            }

            // Reporting is skipped when no monitor is registered. Any exception is logged rather
            // than thrown, so metrics never fail the request.
            if (MonitorHolder.getMonitor() != null) {
                MonitorHolder.getMonitor().pv3(startTime, path, 0, UrlHash, errorCode, requestBytes, responseBytes, time, "");
            }

        } catch (Exception e) {
            Logger.error(TAG, e);
        }
    }
}
