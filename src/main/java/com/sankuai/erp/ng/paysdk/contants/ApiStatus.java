/*
 * 在线支付接口的异常状态：返回体为空时写入 OnlinePaySdkParam 的错误码和失败原因。
 */
package com.sankuai.erp.ng.paysdk.contants;

/**
 * 接口异常状态
 */
public enum ApiStatus {
    /**
     * The only constant; getCode gives -1 and getMsg the fixed text for an empty response.
     */
    ERROR_API_NULL(-1, "接口返回数据为空");

    private final int code;
    private final String msg;

    ApiStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
