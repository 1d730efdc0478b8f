/*
 * ApiException for an empty body. The given text is stored through errorMsg.
 */
package com.sankuai.ng.common.network.exception;

/**
 * 接口返回体为空
 */
public class NullResponseException extends ApiException {

    public NullResponseException(String message) {
        errorMsg(message);
    }
}
