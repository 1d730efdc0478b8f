/*
 * An unchecked exception that copies an ExceptionCode's code into a field and its message into the
 * standard exception message.
 */
package com.sankuai.sjst.rms.order.calculator.exception;

/**
 * 计算器的运行时异常，带 ExceptionCode 的错误码与提示
 */
public class CalcException extends RuntimeException {

    private final int code;

    public CalcException(ExceptionCode exceptionCode) {
        super(exceptionCode.getMsg());
        this.code = exceptionCode.getCode();
    }

    public int getCode() {
        return code;
    }
}
