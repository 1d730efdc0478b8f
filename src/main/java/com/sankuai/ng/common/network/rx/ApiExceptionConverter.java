package com.sankuai.ng.common.network.rx;

import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.ng.retrofit2.exception.HttpException;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public final class ApiExceptionConverter {

    private ApiExceptionConverter() {

    }

    /**
     * The checks run in order and the first match wins. Because an ApiException comes back as it
     * is, converting twice changes nothing.
     */
    public static ApiException toApiException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof HttpException) {
            // Carries the HTTP status code as the error code, with type NETWORK. The original
            // exception is not passed to the builder.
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
            // Everything else is treated as a business error.
            return ApiException
                    .builder(e)
                    .errorType(ErrorType.BUSINESS);
        }
    }
}
