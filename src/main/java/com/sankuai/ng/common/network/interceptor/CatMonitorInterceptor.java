/*
 * Records one CatMessage per OkHttp call and hands it to the reporter from CatMonitorManager once
 * the call ends, whether it succeeded or threw. intercept creates the message and attaches the
 * provider's extra data as JSON. reportRequest then stamps the start time, URL and request size.
 * reportResponse fills in the elapsed time, status, size and a business code parsed from the body,
 * and reportError marks failures. Each helper writes into the message of its own call, passed as a
 * parameter, so concurrent calls through one instance do not mix.
 */
package com.sankuai.ng.common.network.interceptor;

import com.sankuai.ng.business.common.monitor.cat.CatMessage;
import com.sankuai.ng.business.common.monitor.cat.CatMonitorManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.IConfigProvider;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.GzipUtils;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * CAT报表拦截器
 */
public class CatMonitorInterceptor implements Interceptor {

    private static final String TAG = "OKHttpMonitorInterceptor";

    protected IConfigProvider configProvider;

    public CatMonitorInterceptor(IConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        CatMessage catTransaction = new CatMessage();
        // Extra data is serialized only when the provider returns a non-empty map; the base
        // provider's empty map leaves it unset.
        if (!CollectionUtils2.isEmpty(configProvider.getCatExtraData())) {
            catTransaction.setExtraData(JsonUtils.toJson(configProvider.getCatExtraData()));
        }
        Request request = chain.request();
        Response response = null;
        try {
            // Runs before proceed so the start time exists when reportResponse subtracts it from
            // the current time.
            reportRequest(catTransaction, request);
            response = chain.proceed(chain.request());
            reportResponse(catTransaction, response);

        } catch (Exception e) {
            reportError(catTransaction, e);
            // Rethrown after marking, so callers still see the failure while the finally block
            // still reports it.
            throw e;
        } finally {
            // Runs on success and failure alike, giving exactly one report per intercepted call.
            CatMonitorManager.getInstance().getReporter().report(catTransaction);

        }
        return response;
    }

    private void reportError(CatMessage catTransaction, Exception e) {
        catTransaction.setStatusCode(-1);
        catTransaction.setBusinessCode(101020);
    }

    private void reportResponse(CatMessage catTransaction, Response response) {
        try {
            // Copies at most 1048576 bytes without consuming the body, so downstream code can
            // still read the full response; the size reported below is this copy's length.
            ResponseBody peekBody = response.peekBody(1024L * 1024L);
            catTransaction.setResponseTime((int) (System.currentTimeMillis() - catTransaction.getStartTime()));
            catTransaction.setStatusCode(response.code());

            byte[] bytes = peekBody.bytes();
            int responseSize = bytes.length;

            String contentType = response.headers().get("Content-Type");
            MediaType mediaType = null;
            if (!StringUtils2.isEmpty(contentType)) {
                mediaType = MediaType.parse(contentType);
            }
            //根据okhttp3默认的charset获取规则，若header和body param中都没有charset设置，直接使用UTF-8
            Charset charset = StandardCharsets.UTF_8;
            if (mediaType != null) {
                charset = mediaType.charset(StandardCharsets.UTF_8);
            }
            if (charset == null) {
                charset = StandardCharsets.UTF_8;
            }
            String contentEncoding = response.headers().get("Content-Encoding");
            //gzip在使用charset解码之前，先进行gzip解码
            boolean hasEncode = false;
            if (!StringUtils2.isEmpty(contentEncoding)) {
                // Any Content-Encoding value containing "gzip" selects decompression, and that
                // path decodes through GzipUtils without using the charset chosen above.
                hasEncode = contentEncoding.contains("gzip");
            }
            String middle = "";
            if (hasEncode) {
                middle = GzipUtils.uncompress(bytes);
            } else {
                middle = new String(bytes, charset);
            }
            ApiResponse apiResponse = JsonUtils.fromJson(middle, ApiResponse.class);
            // Worked through: a parsed errorCode of 0 becomes 100000 here and 200000 after the
            // addition below, while an unparsable body gives 101010 and then 201010.
            int errorCode = 101010;
            if (apiResponse != null) {
                errorCode = apiResponse.getErrorCode() + 100000;
            }

            catTransaction.setBusinessCode(
                    errorCode + 100000);
            catTransaction.setResponseSize(responseSize);
        } catch (IOException e) {
            Logger2.error(TAG, "report error ", e);
        }
    }


    private void reportRequest(CatMessage catTransaction, Request request) {
        if (request == null) {
            return;
        }

        catTransaction.setStartTime(System.currentTimeMillis());
        catTransaction.setUrl(request.url().toString());
        catTransaction.setTunnel(0);
        if (request.body() != null) {
            try {
                // OkHttp reports -1 when the body length is unknown, and the int cast keeps that
                // value.
                catTransaction.setRequestSize((int) request.body().contentLength());
            } catch (IOException e) {
                Logger2.error(TAG, "report error ", e);
            }
        }
    }


}
