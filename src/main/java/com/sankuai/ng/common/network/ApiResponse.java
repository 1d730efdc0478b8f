/*
 * Gson-mapped envelope for API replies that holds a status code, a message and a typed payload.
 * ThriftApiResponseConverter also fills it from Thrift responses. A reply counts as successful
 * only when its code is 0.
 */
package com.sankuai.ng.common.network;

import com.google.gson.annotations.SerializedName;
import com.sankuai.ng.commonutils.StringUtils2;

/**
 * api接口返回数据封装实体
 */

public class ApiResponse<T> {
    private static final int CODE_OK = 0;


    @SerializedName(value = "message")
    private String message = "";

    @SerializedName(value = "data")
    private T data;
    @SerializedName(value = "code")
    private int code = -1;


    public boolean isSuccessful() {
        return code == CODE_OK;
    }

    public int getErrorCode() {
        return code;
    }

    public void setErrorCode(int code) {
        this.code = code;
    }

    public void setErrorMessage(String message) {
        this.message = message;
    }

    public String getErrorMsg() {
        return message;
    }

    /**
     * Falls back to warp when the server message is blank, so callers always get some text to
     * show.
     */
    public String getErrorMsg(String warp) {
        if (StringUtils2.isBlank(message)) {
            return warp;
        }
        return message;
    }


    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ApiResponse{" +
                "message='" + message + '\'' +
                ", data=" + data +
                ", code=" + code +
                '}';
    }
}
