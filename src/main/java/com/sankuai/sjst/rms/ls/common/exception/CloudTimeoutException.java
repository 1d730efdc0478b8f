/*
 * CloudException subtype with a no-argument constructor and one that passes a cause through to
 * CloudException.
 */
package com.sankuai.sjst.rms.ls.common.exception;

/**
 * @Description 云端访问超时异常
 *
 */
public class CloudTimeoutException extends CloudException{

    public CloudTimeoutException() {
    }

    public CloudTimeoutException(Throwable cause) {
        super(cause);
    }
}
