/*
 * Maps any Throwable from a network call to an ApiException typed NETWORK or BUSINESS, then passes
 * each newly built exception to the handlers added through register. HANDLERS is static and shared
 * by the whole process. Because it is a copy-on-write list, registration can run while a
 * conversion is iterating over it. The transformers, observers and consumer in this package call
 * toApiException on all of their error paths.
 */
package com.sankuai.ng.common.network.rx;

import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.ng.retrofit2.exception.HttpException;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApiExceptionConverter {

    /**
     * 启动时注册的处理器：每个新转换出的 ApiException 依注册顺序交给它们补充提示、类型与已处理标记
     */
    private static final List<ExceptionHandler> HANDLERS = new CopyOnWriteArrayList<>();

    private ApiExceptionConverter() {

    }

    /**
     * A null handler is ignored, and so is a handler already in the list by equals, so registering
     * it twice still runs it once per conversion.
     */
    public static void register(ExceptionHandler handler) {
        if (handler != null && !HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
        }
    }

    /**
     * Because an ApiException comes back as it is, converting twice changes nothing.
     */
    public static ApiException toApiException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        // Handlers run only on exceptions built here. An ApiException passed in has already
        // returned above, so no handler sees the same exception twice.
        ApiException apiException = convert(e);
        // The loop iterates over a snapshot, so a handler registered during the loop applies only
        // to later conversions. If a handler throws, the exception leaves toApiException and the
        // handlers after it do not run.
        for (ExceptionHandler handler : HANDLERS) {
            handler.handle(apiException);
        }
        return apiException;
    }

    /**
     * The checks run in order and the first match wins.
     */
    private static ApiException convert(Throwable e) {
        // An HTTP status failure keeps only its status code. For example, a 500 response gives
        // errorCode 500 with type NETWORK, and the HttpException itself is not passed to the
        // builder.
        if (e instanceof HttpException) {
            return ApiException.builder()
                    .errorType(ErrorType.NETWORK)
                    .errorCode(((HttpException) e).code());
        } else if (e instanceof SocketTimeoutException
                || e instanceof SocketException
                || e instanceof UnknownHostException) {
            return ApiException
                    .builder(e)
                    .errorType(ErrorType.NETWORK);
        } else if (e.getCause() != null && (e.getCause() instanceof SocketTimeoutException
                || e.getCause() instanceof SocketException
                || e.getCause() instanceof UnknownHostException)) {
            return ApiException
                    .builder(e)
                    .errorType(ErrorType.NETWORK);
        } else {
            // Every other Throwable, for example an IllegalStateException with no socket cause, is
            // typed BUSINESS.
            return ApiException
                    .builder(e)
                    .errorType(ErrorType.BUSINESS);
        }
    }

    public interface ExceptionHandler {
        void handle(ApiException e);
    }
}
