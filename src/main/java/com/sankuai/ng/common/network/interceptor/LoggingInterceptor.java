/*
 * Logs each request and its outcome through HttpLogPrinter. For a request it writes the start
 * time, method, URL and headers; for the outcome, the end time, cost, response code, response
 * headers, content length and thread. All lines are written after the chain returns or throws, so
 * request details appear next to their result. On failure it writes the same request lines, then a
 * short message for socket errors or a full stack trace otherwise. It then flushes the printer and
 * rethrows.
 */
package com.sankuai.ng.common.network.interceptor;

import com.sankuai.ng.common.network.log.HttpLogPrinter;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.retrofit2.Header;
import com.sankuai.ng.retrofit2.Interceptor2;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.List;

/**
 * 描述： 日志拦截器
 **/
public class LoggingInterceptor implements Interceptor2 {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (request == null) {
            // A null request is passed on without timing or logging.
            return chain.proceed(request);
        }

        // Taken before proceeding, so the cost includes every later interceptor as well as the
        // network call.
        long startTime = System.currentTimeMillis();
        String requestStartTime = DateUtils.format(startTime);
        try {
            // The request logged below is the one this interceptor received; changes made later in
            // the chain, such as added headers or a signed URL, do not show in the log.
            Response response = chain.proceed(request);

            HttpLogPrinter.log("requestStartTime : ", requestStartTime);  //请求开始时间
            logRequest(request);
            long endTime = System.currentTimeMillis();   //请求结束时间
            if (startTime > -1) {
                String requestEndTime = DateUtils.format(endTime);
                HttpLogPrinter.log("requestEndTime : ", requestEndTime);
                HttpLogPrinter.log("requestCostTime : ", endTime - startTime, "ms");  //请求耗时
            }
            logResponse(response);

            return response;
        } catch (Exception e) {
            String exceptionInfo;
            // ConnectException is a SocketException; these and timeouts log only the message,
            // while any other exception logs the whole stack trace.
            if (e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof SocketException) {
                exceptionInfo = "network error" + "\n" + e.getMessage();
            } else {
                exceptionInfo = StringUtils2.getStackTrace(e);
            }

            HttpLogPrinter.log("requestStartTime : ", requestStartTime);  //请求开始时间
            logRequest(request);
            long endTime = System.currentTimeMillis();   //请求结束时间
            String requestEndTime = DateUtils.format(endTime);
            HttpLogPrinter.log("requestEndTime : ", requestEndTime);
            HttpLogPrinter.log("requestCostTime : ", endTime - startTime, "ms");  //请求耗时

            HttpLogPrinter.log(exceptionInfo);
            HttpLogPrinter.flush();
            // Rethrown unchanged after logging, so callers still see the failure.
            throw e;
        }
    }

    private void logRequest(Request request) {
        if (request == null) {
            HttpLogPrinter.log("request is null");
            return;
        }

        HttpLogPrinter.log("requestMethod : ", request.method());
        HttpLogPrinter.log("requestUrl : ", request.url());
        List<Header> headers = request.headers();
        // 1024 is only the starting capacity; the builder grows when the headers are longer.
        StringBuilder requestHeaders = new StringBuilder(1024);
        requestHeaders.append("requestHeaders : ");
        requestHeaders.append("{");
        for (int i = 0; i < headers.size(); i++) {
            Header header = headers.get(i);
            if (i > 0) {
                requestHeaders.append(",");
            }
            requestHeaders.append("\"").append(header.getName()).append("\":\"");
            requestHeaders.append(header.getValue()).append("\"");
        }
        requestHeaders.append("}");
        HttpLogPrinter.log(requestHeaders.toString());
    }

    /**
     * Same format as logRequest; a null header list prints {}.
     */
    private void logResponse(Response response) {
        if (response == null) {
            HttpLogPrinter.log("response is null");
            return;
        }

        HttpLogPrinter.log("responseCode : ", response.code());
        List<Header> headers = response.headers();
        StringBuilder responseHeaders = new StringBuilder();
        responseHeaders.append("responseHeaders : ");
        responseHeaders.append("{");
        if (headers != null) {
            for (int i = 0; i < headers.size(); i++) {
                Header header = headers.get(i);
                if (i > 0) {
                    responseHeaders.append(",");
                }
                responseHeaders.append("\"").append(header.getName());
                responseHeaders.append("\":\"");
                responseHeaders.append(header.getValue());
                responseHeaders.append("\"");
            }
        }
        responseHeaders.append("}");
        HttpLogPrinter.log(responseHeaders.toString());
        HttpLogPrinter.log("responseContentLength : ", response.body().contentLength());
        // The thread name shows which thread ran the call.
        HttpLogPrinter.log("currentThread : ", Thread.currentThread().getName());
    }
}
