/*
 * Sets the request's catCommand to its host plus path, then replaces the response's status code
 * with a unified code derived from the body. An empty body gives 100999, and a body that parses as
 * ApiResponse gives its error code plus 100000. Any other body gives 101010. The body is gunzipped
 * when any header value is "gzip"; otherwise it is decoded with the Content-Type charset, or UTF-8
 * by default.
 */
package com.sankuai.ng.common.network.interceptor;

import android.text.TextUtils;

import com.dianping.nvnetwork.Interceptor;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.meituan.android.common.sniffer.util.GzipUtil;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.commonutils.GsonUtils;
import okhttp3.MediaType;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;

/**
 * 描述：统一错误码处理
 **/
public class ErrorCodeInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) {
        return buildResponse(chain);
    }

    private Response buildResponse(Chain chain) {
        Request request = chain.request();
        String url = request.url();
        // An empty or malformed URL leaves the request as it came in.
        if (!TextUtils.isEmpty(url)) {
            URL u = null;
            try {
                u = new URL(url);
            } catch (MalformedURLException ignored) {
            }
            if (u != null) {
                // Example: a URL with host h and path /a/b gives "h/a/b"; scheme, port and query
                // are dropped.
                String host = u.getHost() + u.getPath();
                request = request.newBuilder().catCommand(host).build();
                u.getPath();
            }
        }

        // The original HTTP status is overwritten in every branch below; it never reaches the
        // caller.
        Response response = chain.proceed(request);
        int errorCode = response.statusCode();
        byte[] responseData = response.result();
        if (responseData == null || responseData.length == 0) {
            errorCode = 100999;
        } else {
            String mimeType = (String) response.headers().get("Content-Type");
            MediaType mediaType = null;
            if (!TextUtils.isEmpty(mimeType)) {
                mediaType = MediaType.parse(mimeType);
            }
            Charset charset = Charset.forName("UTF-8");
            if (mediaType != null) {
                charset = mediaType.charset(charset);
            }

            String responseStr;
            boolean isSuccess = false;
            // containsValue looks at every header value, not only the encoding header.
            if (response.headers().containsValue("gzip")) {
                responseStr = GzipUtil.gunzip(responseData);
            } else {
                responseStr = new String(responseData, charset);
            }
            ApiResponse apiResponse = GsonUtils.fromJson(responseStr, ApiResponse.class);
            if (apiResponse != null) {
                // Example: an errorCode of 0 becomes 100000, and 401 becomes 100401.
                errorCode = apiResponse.getErrorCode() + 100000;
                isSuccess = true;
            }
            errorCode = isSuccess ? errorCode : 101010;
        }
        response = response.newBuilder().statusCode(errorCode).build();

        return response;
    }
}
