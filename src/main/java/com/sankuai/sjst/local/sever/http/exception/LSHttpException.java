/*
 * Unchecked wrapper that keeps the throwable raised while a servlet handles a request, so it can
 * be unwrapped later.
 */
package com.sankuai.sjst.local.sever.http.exception;

/**
 * servlet 处理请求时抛出的异常，保留原始异常（raw），由异常过滤器转为返回码
 */
public class LSHttpException extends RuntimeException {

    private final Throwable raw;

    public LSHttpException(Throwable raw) {
        // Passing null gives a null message and a null cause, and getRaw then also returns null.
        super(raw == null ? null : raw.getMessage(), raw);
        this.raw = raw;
    }

    public Throwable getRaw() {
        return raw;
    }
}
