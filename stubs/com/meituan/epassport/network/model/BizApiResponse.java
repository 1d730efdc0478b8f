/*
 * 替身（stand-in）：旧版登录中心 SDK 的接口应答（data 或 error）。没有 error 即成功；失败时给出错误码、错误文案
 * 和验证码令牌、打码手机号、请求码。
 */
package com.meituan.epassport.network.model;

public class BizApiResponse<T> {

    private T data;

    private Error error;

    public boolean isSuccess() {
        return error == null;
    }

    public T getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public int getErrorCode() {
        return error == null ? 0 : error.code;
    }

    /** 应答里没有错误文案时用 defaultMsg */
    public String getErrorMsg(String defaultMsg) {
        return error == null || error.message == null || error.message.isEmpty() ? defaultMsg : error.message;
    }

    public static class Error {
        private int code;
        private String message;
        private String captchaToken;
        private String maskMobile;
        private String requestCode;
        private VerifyTO verifyTO;

        public String getCaptchaToken() {
            return captchaToken;
        }

        public String getMaskMobile() {
            return maskMobile;
        }

        public String getRequestCode() {
            return requestCode;
        }

        public VerifyTO getVerifyTO() {
            return verifyTO;
        }
    }

    public static class VerifyTO {
        private String maskMobile;
        private String verifyRequestCode;

        public String getMaskMobile() {
            return maskMobile;
        }

        public String getVerifyRequestCode() {
            return verifyRequestCode;
        }
    }
}
