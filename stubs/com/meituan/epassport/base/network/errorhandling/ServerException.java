/*
 * 替身（stand-in）：登录中心 SDK 的服务端错误，带服务端错误码与信息（以及需要再验证时的验证类型与请求码）
 */
package com.meituan.epassport.base.network.errorhandling;

public class ServerException extends Exception {
    private final int errorCode;
    private final String errorMsg;
    private String verifyType;
    private String requestCode;

    public ServerException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public String getRequestCode() {
        return requestCode;
    }
}
