/*
 * Runtime exception carrying an integer code and a message, filled from an ExceptionCode, from raw
 * values, or from an ExceptionCode whose message pattern takes arguments. Lombok's generated
 * getMessage returns the field, replacing Throwable's.
 */
package com.sankuai.sjst.rms.ls.common.exception;

import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

import java.text.MessageFormat;

import lombok.Data;

/**
 * @Description RMS 系统异常
 *
 */
@Data
public class RmsException extends RuntimeException{

    int code;
    String message;

    public RmsException(ExceptionCode code) {
        this.code = code.getCode();
        this.message = code.getMsg();
    }

    public RmsException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * MessageFormat fills the pattern's placeholders, so a pattern "{0} failed" with argument
     * "print" gives "print failed".
     */
    public RmsException(ExceptionCode code, Object... args) {
        this.code = code.getCode();
        this.message = MessageFormat.format(code.getMsg(), args);
    }
}
