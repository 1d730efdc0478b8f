/*
 * Turns the reply of a Pike channel call into a RawResponse for the retrofit layer. The
 * constructor checks two levels. First it checks the transport status of the okhttp Response, then
 * the status inside the JSON envelope it carries. A failure at either level is reported to
 * ChannelMonitor and raised as a PikeException. On success, the inner business code, message and
 * id come from the envelope, and buildRawBody decodes the carried body into an in-memory
 * RetrofitResponseBody. The accessors only return what the constructor stored.
 */
package com.sankuai.ng.business.channel.pike;

import android.text.TextUtils;
import android.util.Base64;

import com.sankuai.ng.business.channel.common.ChannelMonitor;
import com.sankuai.ng.business.channel.common.MonitorPlatform;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.Base64Utils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.retrofit2.Header;
import com.sankuai.ng.retrofit2.RetrofitResponseBody;
import com.sankuai.ng.retrofit2.raw.RawResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * PikeResponse 返回解析
 */
public class PikeResponse implements RawResponse {

    private static final String TAG = "PikeResponse";

    private String url;
    private int code;
    private String message;
    private List<Header> headers;
    private RetrofitResponseBody rawBody;


    public PikeResponse(String url, Response response) {
        this.url = url;

        int code = response.code();
        // The id header serves as the business id only for failure reports; the success report
        // uses the id inside the envelope.
        String id = response.headers().get("id");
        if (code == 200) {
            // 第二层的
            ResponseBody resBody = response.body();
            try {

                // The whole envelope is read into memory at once and parsed into PikeResponseData.
                byte[] responseBody = resBody.source().readByteArray();
                String s = new String(responseBody);
                Logger2.info(TAG, s);
                PikeResponseData responseData = JsonUtils.fromJson(s, PikeResponseData.class);
                int pikeCode = responseData.status.code;
                // A non-zero envelope status or a missing data block counts as a second-level
                // failure. Code and message come from the status, the event is reported with the
                // transport code and message, and throwPikeException ends construction.
                if (pikeCode != SUCCESS_CODE || responseData.data == null) {
                    this.code = pikeCode;
                    this.message = responseData.status.msg;
                    Logger2.error(TAG, "{method_common = PikeResponse, 第二层pike失败，pikeCode = ", pikeCode, " , responseData = ", responseData, ",id = ", id, "；url = ", url);
                    Map<String, Object> context = new HashMap<>();
                    context.put("url", url);
                    ChannelMonitor.getInstance().reportEvent(ChannelMonitor.MODULE_TYPE_REQUEST_END, SECOND_LEVEL_FAIL_EVENT, id, "第二层pike失败", response.message(), response.code(), context);
                    throwPikeException(url);
                    return;
                }
                // Code and message come from the inner data block, not the transport layer, so
                // callers see the business code even though the transport returned 200. headers is
                // set to an empty list rather than the envelope's headers.
                this.code = responseData.data.code;
                this.message = responseData.data.msg;
                this.headers = Collections.emptyList();
                String businessId = responseData.data.id;

                Map<String, Object> context = new HashMap<>();
                context.put("url", url);
                context.put("id", businessId);
                // target_platform is worked out from the current channel's pipe suffix;
                // source_platform is always Android here.
                context.put("target_platform", ChannelMonitor.getInstance().getTargetPlatformId());
                context.put("source_platform", MonitorPlatform.ANDROID_PLATFORM.getPlatformId());
                ChannelMonitor.getInstance().reportEvent(ChannelMonitor.MODULE_TYPE_REQUEST_END, ACTION_SUCCESS_EVENT, businessId, "收到业务请求返回", "", SUCCESS_CODE, context);

                Logger2.error(TAG, "{method_common = PikeResponse, 第三层成功，id = ", businessId);

                // Body decoding runs only on this success path; on every other path rawBody stays
                // null.
                buildRawBody(responseData);
            } catch (IOException e) {
                // An I/O error while reading the body is reported and logged, then raised as a
                // PikeException carrying the transport code and the error text.
                Map<String, Object> context = new HashMap<>();
                context.put("url", url);
                context.put("target_platform", ChannelMonitor.getInstance().getTargetPlatformId());
                context.put("source_platform", MonitorPlatform.ANDROID_PLATFORM.getPlatformId());
                ChannelMonitor.getInstance().reportEvent(ChannelMonitor.MODULE_TYPE_REQUEST_END, TRY_CATCH_FAIL_EVENT, id, "try-catch失败", e.toString(), response.code(), context);
                Logger2.error(TAG, "{method_common = PikeResponse, try-catch，exception = ", e, ", id = ", id, "；url = ", url);
                e.printStackTrace();
                this.code = response.code();
                this.message = e.toString();
                throwPikeException(url);
            }

        } else {
            // 第一层的
            this.code = response.code();
            // First-level failure: the transport code and message are kept as they are, so a 500
            // stays code 500, before the event is reported and the exception thrown.
            this.message = response.message();

            Map<String, Object> context = new HashMap<>();
            context.put("url", url);
            context.put("target_platform", ChannelMonitor.getInstance().getTargetPlatformId());
            context.put("source_platform", MonitorPlatform.ANDROID_PLATFORM.getPlatformId());
            ChannelMonitor.getInstance().reportEvent(ChannelMonitor.MODULE_TYPE_REQUEST_END, FIRST_LEVEL_FAIL_EVENT, id, "第一层OK失败", message, code, context);

            Logger2.error(TAG, "{method_common = PikeResponse, 第一层ok失败，code = ", code, " , message = ", message, "；id = ", id, "；url = ", url);
            throwPikeException(url);
        }
    }

    /**
     * For URLs containing the check-alive path the exception code is always -1, whatever was
     * stored. All other URLs carry the stored code: the envelope status code for second-level
     * failures, or the HTTP code for first-level ones and for body read errors.
     */
    private void throwPikeException(String url) {
        if (url.contains("/api/monitor/check-alive")) {
            throw new PikeException(-1, message);
        }
        throw new PikeException(code, message);
    }

    /**
     * Envelope status code that means success; it is also sent as the result of the success
     * report.
     */
    private static final int SUCCESS_CODE = 0;

    /**
     * 事件名称
     */
    private static final String ACTION_SUCCESS_EVENT = "REQUEST_END_ACTION_SUCCESS";

    private static final String FIRST_LEVEL_FAIL_EVENT = "REQUEST_END_FIRST_LEVEL_ACTION_FAIL";

    private static final String SECOND_LEVEL_FAIL_EVENT = "REQUEST_END_SECOND_LEVEL_ACTION_FAIL";

    private static final String TRY_CATCH_FAIL_EVENT = "REQUEST_END_TRY_CATCH_ACTION_FAIL";

    /**
     * The content type defaults to JSON UTF-8 and is replaced by the first header whose name
     * equals content-type in any case. The body string is then decoded the same way PikeRequest
     * encodes it: Base64 without wrapping for gzip, raw text bytes for JSON types, and plain
     * Base64 otherwise.
     */
    private void buildRawBody(PikeResponseData responseData) {

        String contentType = PikeRequest.CONTENT_TYPE_JSON_UTF8;


        if (responseData.data != null && responseData.data.headers != null) {

            for (Header header : responseData.data.headers) {
                if (TextUtils.equals(header.getName().toLowerCase(), "content-type")) {
                    contentType = header.getValue();
                    break;
                }
            }
        }

        final boolean isGzipEncoded = isGzipEncoded(responseData.data);

        byte[] bytes = null;
        if (responseData.data != null && responseData.data.body != null) {
            if (isGzipEncoded) {
                bytes = Base64Utils.decode(responseData.data.body, Base64.NO_WRAP);
            } else if (PikeRequest.CONTENT_TYPE_JSON_UTF8.contains(contentType)
                || PikeRequest.CONTENT_TYPE_JSON.contains(contentType)) {
                bytes = responseData.data.body.getBytes();
            } else {
                bytes = Base64Utils.decode(responseData.data.body);
            }
        }

        final String tempContentType = contentType;
        final byte[] tempData = bytes;
        // The stream is created once, so byteStream returns the same stream object on every call.
        // Once read to the end, it yields no more data.
        final InputStream inputStream = bytes != null ? new ByteArrayInputStream(bytes) : null;

        this.rawBody = new RetrofitResponseBody() {
            @Override
            public String contentType() {
                return tempContentType;
            }

            @Override
            public long contentLength() {
                // Reports the decoded byte count, for example 0 when the envelope carried no body.
                return tempData == null ? 0L : tempData.length;
            }

            @Override
            public InputStream byteStream() {
                return inputStream;
            }

            @Override
            public void close() {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Returns false when data is null or has no headers.
     */
    private boolean isGzipEncoded(PikeResponseData.ResponseData responseData) {
        if (responseData != null && !CollectionUtils2.isEmpty(responseData.headers)) {
            for (Header header : responseData.headers) {
                // Here the header name must equal Content-Encoding exactly, while the value is
                // compared after lower-casing.
                if (PikeRequest.HEADER_CONTENT_ENCODING.equals(header.getName())) {
                    if (StringUtils2.isEmpty(header.getValue())) {
                        return false;
                    }
                    return StringUtils2.isEqual("gzip", header.getValue().toLowerCase());
                }
            }
        }
        return false;
    }


    @Override
    public String url() {
        return url;
    }

    @Override
    public int code() {
        return code;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public List<Header> headers() {
        // Null unless the success path ran, where it is set to an empty list.
        return headers;
    }

    @Override
    public RetrofitResponseBody body() {
        return rawBody;
    }

    /**
     * Mirrors the JSON envelope. status is the Pike-level result, and data holds the business
     * reply with its own code, message, id, headers and encoded body.
     */
    static class PikeResponseData implements Serializable {

        protected Status status;

        protected ResponseData data;

        static class Status implements Serializable {
            int code;
            String msg;
        }

        protected static class ResponseData implements Serializable {
            protected List<Header> headers;
            protected String body;
            protected int code;
            protected String msg;
            protected String id;
        }

    }
}
