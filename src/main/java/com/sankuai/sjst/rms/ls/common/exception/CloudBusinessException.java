/*
 * CloudException subtype that keeps a numeric code and message as fields and passes both,
 * formatted as text, to CloudException.
 */
package com.sankuai.sjst.rms.ls.common.exception;

import lombok.Data;

/**
 * @Description 云端错误异常
 *
 */
@Data
public class CloudBusinessException extends CloudException {

    private int code;
    private String msg;

    public CloudBusinessException(int code, String msg) {
        // For example code 500 and msg "busy" give the text "code:500, msg:busy".
        super(String.format("code:%d, msg:%s", code, msg));
        this.code = code;
        this.msg = msg;
    }
}
