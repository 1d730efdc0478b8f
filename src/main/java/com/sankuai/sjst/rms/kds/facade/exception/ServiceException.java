/*
 * Unchecked exception that carries only the error code's message; the code object is not stored.
 */
package com.sankuai.sjst.rms.kds.facade.exception;

/**
 * KDS 服务异常：以 ErrorCodeEnum 的提示为消息
 */
public class ServiceException extends RuntimeException {

    public ServiceException(ErrorCodeEnum errorCode) {
        super(errorCode.getErrorMsg());
    }
}
