/*
 * Carries an HTTP status code and message taken from a response, together with the response
 * itself, as a checked exception.
 */
package com.sankuai.ng.retrofit2.exception;

import com.sankuai.ng.retrofit2.Response;

/**
 * HTTP异常，含异常消息和HTTP状态码
 */
public final class HttpException extends Exception {
    private final int code;
    private final String message;
    private final transient Response<?> response;

    public HttpException(Response<?> response) {
        // A response with 404 and "Not Found" gives the message "HTTP 404 Not Found"; a null
        // response gives just "HTTP ", code -1 and a null message.
        super("HTTP " + (response == null ? "" : (response.code() + " " + response.message())));
        if (response != null) {
            this.code = response.code();
            this.message = response.message();
        } else {
            this.code = -1;
            this.message = null;
        }
        this.response = response;
    }

    /**
     * HTTP状态码
     */
    public int code() {
        return code;
    }

    /**
     * HTTP异常消息
     */
    public String message() {
        return message;
    }

    public Response<?> response() {
        return this.response;
    }
}
