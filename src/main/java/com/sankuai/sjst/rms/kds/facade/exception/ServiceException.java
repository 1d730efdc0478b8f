package com.sankuai.sjst.rms.kds.facade.exception;

/**
 * KDS 服务异常：带 ErrorCodeEnum 的错误码与提示
 */
public class ServiceException extends RuntimeException {

    private final ErrorCodeEnum errorCode;

    public ServiceException(ErrorCodeEnum errorCode) {
        super(errorCode.getErrorMsg());
        this.errorCode = errorCode;
    }

    public ErrorCodeEnum getErrorCode() {
        return errorCode;
    }
}
