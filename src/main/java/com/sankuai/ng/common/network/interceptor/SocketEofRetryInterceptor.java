/*
 * Resends a request when the chain fails with an EOFException, a SocketTimeoutException, or any
 * exception whose cause chain contains an EOFException. Before each resend it rebuilds the request
 * with a "Connection: close" header and loops. Any other failure, or one past the limit, is
 * rethrown. The limit depends on request.retryTimes(): -1 disables retrying, 0 falls back to MAX_RETRIES,
 * and any other value is used as the limit.
 */
package com.sankuai.ng.common.network.interceptor;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * SocketEOFException 重试拦截器
 *
 */
public class SocketEofRetryInterceptor implements Interceptor {

    private static final String TAG = "HTTP|SocketEOFInterceptor";

    private static final int MAX_RETRIES = 3;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int retries = 0;
        for (; ; ) {
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                // The counter is compared before it is incremented and moves only when the failure
                // is retryable. With a limit of 3, counter values 0, 1 and 2 allow a retry and 3
                // stops it.
                if (shouldRetry(e, request) && retries++ < maxRetries(request)) {
                    Logger2.warn(TAG, e);
                    Request.Builder newBuilder = request.newBuilder();
                    // Per HTTP, this asks for the connection to be closed after the resent
                    // exchange instead of being kept alive.
                    newBuilder.header("Connection", "close");
                    request = newBuilder.build();
                    continue;
                }
                throw e;
            }
        }
    }

    private boolean shouldRetry(IOException e, Request request) {
        if (request.retryTimes() == -1) {
            return false;
        }

        boolean eofFlag = e instanceof EOFException;

        if (e instanceof SocketTimeoutException) {
            eofFlag = true;
        }

        // 检查异常链中是否有EOFException
        Throwable throwable = e.getCause();
        // The whole cause chain is walked, so an EOFException wrapped several levels deep still
        // counts.
        while (throwable != null) {
            if (throwable instanceof EOFException) {
                eofFlag = true;
            }
            throwable = throwable.getCause();
        }

        if (eofFlag) {
            return true;
        }


        return false;
    }

    private int maxRetries(Request request) {
        // 请求未指定重试次数时使用默认值
        return request.retryTimes() != 0 ? request.retryTimes() : MAX_RETRIES;
    }
}
