/*
 * 业务异常：带业务错误码与错误信息，Thrift 返回值的 status 码非 0 时由 Thrifts 抛出。
 */
package com.sankuai.sjst.erp.skeleton.core.exception;

public class BizException extends RuntimeException {

    private final int code;

    public BizException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
