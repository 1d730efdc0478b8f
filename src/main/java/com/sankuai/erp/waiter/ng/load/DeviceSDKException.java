/*
 * 设备 SDK 连接失败：code 1 = SDK 报错（message 为 SDK 给的文字，登录页据此提示强制绑定），code 2 = 只报错误码
 */
package com.sankuai.erp.waiter.ng.load;

public class DeviceSDKException extends RuntimeException {

    public final int code;

    public final String message;

    public DeviceSDKException(int code) {
        this(code, null);
    }

    public DeviceSDKException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
