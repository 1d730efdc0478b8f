/*
 * Unchecked, so cloud calls may throw it without throws clauses; each constructor forwards to the
 * matching RuntimeException constructor.
 */
package com.sankuai.sjst.rms.ls.common.exception;

/**
 * @Description 云端访问异常：超时（CloudTimeoutException）与云端返回错误（CloudBusinessException）的父类
 *
 */
public class CloudException extends RuntimeException {

    public CloudException() {
    }

    public CloudException(String message) {
        super(message);
    }

    public CloudException(Throwable cause) {
        super(cause);
    }
}
