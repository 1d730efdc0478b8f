/*
 * Generic wrapper for platform responses: success depends only on whether error is null, never on
 * code. Error text falls back to a default the caller supplies. The nested Error holds the
 * server's code, message and type.
 */
package com.sankuai.erp.platform.component.net.base;

import android.text.TextUtils;

/**
 * 平台接口的统一返回：{"code":..,"data":..,"error":{"code":..,"message":..,"type":..}}。
 * 没有 error 即为成功；error 由 {@link ErrorDeserializer} 解析
 */
public class ApiResponse<T> {

    /**
     * The top-level code is stored but plays no part in isSuccess.
     */
    private int code;
    private T data;
    private Error error;
    private boolean show;

    public boolean isSuccess() {
        return error == null;
    }

    /**
     * True only when an error exists and its message is non-empty; TextUtils.isEmpty treats a null
     * message as empty.
     */
    public boolean hasMessage() {
        return error != null && !TextUtils.isEmpty(error.getMessage());
    }

    /**
     * @param defaultMessage 没有错误信息时返回的内容
     */
    public String getErrorMsg(String defaultMessage) {
        // For example, an error whose message is "" yields defaultMessage, and so does a
        // successful response.
        return hasMessage() ? error.getMessage() : defaultMessage;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * 错误信息
     */
    public static class Error {
        private int code;
        private String message;
        private String type;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
