/*
 * Carries an int code next to the message; getCode returns it unchanged, and the code cannot
 * change after construction.
 */
package com.sankuai.ng.business.channel.pike;

/**
 * pike 通道请求失败：code 为应答的业务状态码或 HTTP 状态码，保活探测失败时为 -1
 */
public class PikeException extends RuntimeException {

    private final int code;

    public PikeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
