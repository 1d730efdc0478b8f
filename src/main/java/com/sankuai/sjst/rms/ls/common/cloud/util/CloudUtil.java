/*
 * Static helpers for outgoing cloud requests and their responses. isJsonBody tells whether a POST
 * or PUT carries a body whose contentType() value contains application/json. copyRequestBody renders a
 * rebuilt copy of the request's body as a string. isSignFail scans response headers for a code
 * header equal to the signature-error code.
 */
package com.sankuai.sjst.rms.ls.common.cloud.util;

import com.sankuai.ng.retrofit2.Header;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.RequestBody;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class CloudUtil {
    /**
     * 判断一个请求的请求体是否是JSON（仅POST/PUT）
     */
    public static boolean isJsonBody(Request request){
        if (request != null){
            String requestMethod = request.method();
            RequestBody requsetBody = request.body();
            // All three checks must hold: a GET, a DELETE, a missing body or a body whose contentType() is
            // null all yield false.
            if (requsetBody != null && methodIsPutOrPost(requestMethod) && contentTypeIsJson(requsetBody)){
                return true;
            }
        }
        return false;
    }

    /**
     * 复制请求体
     */
    public static String copyRequestBody(Request request) throws IOException {
        String requestBodyStr= "";
        if (request == null) {
            return requestBodyStr;
        }
        // A null request gives the empty string. The body is written from a copy made by
        // newBuilder().build(), and stream.toString() decodes the bytes as UTF-8.
        Request copy = request.newBuilder().build();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        copy.body().writeTo(stream);
        requestBodyStr = stream.toString("UTF-8");
        return requestBodyStr;
    }

    /**
     * 云端的响应头判断签名是否失败
     */
    public static boolean isSignFail(List<Header> headers) {
        if (!CollectionUtils.isEmpty(headers)) {
            for (Header header : headers) {
                if (header != null
                        && "code".equals(header.getName())
                        && String.valueOf(ExceptionCode.SIGNATURE_ERROR.getCode()).equals(header.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean contentTypeIsJson(RequestBody requsetBody) {
        // Lower-cases the value and matches a substring, so "Application/JSON; charset=utf-8" also
        // counts.
        return requsetBody.contentType() != null && requsetBody.contentType().toLowerCase().contains("application/json");
    }

    private static boolean methodIsPutOrPost(String requestMethod) {
        return "POST".equalsIgnoreCase(requestMethod) || "PUT".equalsIgnoreCase(requestMethod);
    }
}
