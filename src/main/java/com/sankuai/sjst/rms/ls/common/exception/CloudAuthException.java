/*
 * An RmsException subtype whose three constructors forward unchanged to RmsException, so code and
 * message are filled exactly as there, including MessageFormat expansion of arguments.
 */
package com.sankuai.sjst.rms.ls.common.exception;

import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

/**
 * @Description 云端鉴权异常
 *
 */
public class CloudAuthException extends RmsException{

    public CloudAuthException(ExceptionCode code) {
        super(code);
    }

    public CloudAuthException(int code, String message) {
        super(code, message);
    }

    public CloudAuthException(ExceptionCode code, Object... args) {
        super(code, args);
    }
}
