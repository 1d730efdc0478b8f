/*
 * An unchecked exception that carries a numeric code next to its message. The constants group
 * codes by whether the response body reports success or failure, plus codes for local send and
 * thread failures.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm;

public class XMException extends RuntimeException {


    /************ :response body是成功响应 ************/
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_NO_CONTENT = 204;

    /************ :response body是失败响应 ************/
    public static final int CODE_RESPONSE_FAIL = 400;
    public static final int CODE_UNAUTHORIZED = 401;
    public static final int CODE_TIMEOUT = 504;

    /**
     * Shares 400 with CODE_RESPONSE_FAIL, so getCode() alone cannot tell a send failure from a
     * failure response.
     */
    public static final int CODE_SEND_FAIL = 400;
    public static final int CODE_UI_THREAD_FORBIDDEN = 600;

    private int code;

    public XMException(int code, String message) {
        this(code, message, null);
    }

    public XMException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "XMException{" +
                "code=" + code +
                ", message='" + getMessage() + '\'' +
                '}';
    }

}
