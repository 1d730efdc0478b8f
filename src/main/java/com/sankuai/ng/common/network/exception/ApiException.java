/*
 * Carries one failed request's error type, numeric code, message, extra key/value data and a
 * "handled" flag. An instance can be built from a constructor, or from a static builder and then
 * the chained errorType/errorCode/errorMsg setters. ExceptionCenter later changes the type, flag
 * and sometimes the message in place. getErrorMsg picks the first non-empty of three sources: the
 * instance's own message, the caller's default, then the error type's message.
 */
package com.sankuai.ng.common.network.exception;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.sjst.local.server.http.response.thrift.Status;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求异常，携带错误类型、错误码与错误信息
 */
public class ApiException extends Exception {

    /**
     * These defaults, BUSINESS and -1, hold until a constructor or chained setter replaces them.
     * The -1 code matches no case in ExceptionCenter.
     */
    private ErrorType errorType = ErrorType.BUSINESS;
    private int errorCode = -1;
    private String errorMsg;
    /**
     * Starts empty. getExtra hands out this same map, so callers' changes to it show up here.
     */
    private Map<String, Object> extra = new HashMap<>();

    /**
     * 该异常是否已被处理
     */
    private boolean isHandle = false;

    public ApiException() {
    }

    public ApiException(ApiResponse response) {
        this.errorCode = response.getErrorCode();
        this.errorMsg = response.getErrorMsg("");
    }

    public ApiException(Status status) {
        this.errorCode = status.getCode();
        this.errorMsg = status.getMessage();
    }

    public ApiException(Throwable cause) {
        super(cause);
    }

    /**
     * The builder overloads just call the matching constructor, so the setters below can be
     * chained onto a fresh instance, for example builder(status).errorType(type).
     */
    public static ApiException builder() {
        return new ApiException();
    }

    public static ApiException builder(Throwable cause) {
        return new ApiException(cause);
    }

    public static ApiException builder(ApiResponse response) {
        return new ApiException(response);
    }

    public static ApiException builder(Status status) {
        return new ApiException(status);
    }

    public boolean isHandle() {
        return isHandle;
    }

    public void setHandle(boolean handle) {
        this.isHandle = handle;
    }

    public ErrorType getErrorType() {
        return this.errorType;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMsg() {
        return this.getErrorMsg("");
    }

    public Map<String, Object> getExtra() {
        return extra;
    }

    /**
     * An empty map is ignored. Otherwise putAll merges the entries, so a key that is already
     * present takes the newer value.
     */
    public void addExtra(Map<String, Object> map) {
        if (CollectionUtils2.isEmpty(map)) {
            return;
        }
        extra.putAll(map);
    }

    /**
     * Example: errorMsg is null and tempErrorMsg is "retry", so it returns "retry". If both are
     * empty, it returns errorType's message, so the result depends on the type set at call time.
     * The no-arg getErrorMsg passes "", which skips the middle step.
     */
    public String getErrorMsg(String tempErrorMsg) {
        if (!StringUtils2.isEmpty(this.errorMsg)) {
            return this.errorMsg;
        } else if (!StringUtils2.isEmpty(tempErrorMsg)) {
            return tempErrorMsg;
        } else {
            return this.errorType.getErrorMsg();
        }
    }

    /**
     * Each setter returns this, so several calls can be chained on one instance.
     */
    public ApiException errorType(ErrorType errorType) {
        this.errorType = errorType;
        return this;
    }

    public ApiException errorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public ApiException errorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    /**
     * Prints the raw errorMsg field, not the fallback from getErrorMsg, so it may show null.
     */
    @Override
    public String toString() {
        return "ApiException{" +
                "errorType=" + errorType +
                ", errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", extra=" + extra +
                ", isHandle=" + isHandle +
                '}';
    }
}
