/*
 * 帐号流程的异常：失败步骤（ExceptionCodeEnum）、错误类型、给用户看的提示，以及底层的 ApiException
 */
package com.sankuai.ng.account.waiter.solution;

import com.sankuai.ng.common.network.exception.ApiException;

/**
 * Instances are built only through Builder, since the constructor is private.
 */
public class AccountException extends Exception {
    private ExceptionCodeEnum exceptionCode;
    /**
     * Stays 0 when the builder never sets it; read only by toString.
     */
    private int errorType;
    /**
     * Holds the same text passed to super as the exception message.
     */
    private String showMessage;
    private ApiException apiException;

    private AccountException(Builder builder) {
        // The ApiException becomes the cause, so the stack trace chains to it.
        super(builder.message, builder.apiException);
        this.exceptionCode = builder.exceptionCode;
        this.errorType = builder.errorType;
        this.showMessage = builder.message;
        this.apiException = builder.apiException;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getShowMessage() {
        return showMessage;
    }

    public ApiException getApiException() {
        return apiException;
    }

    @Override
    public String toString() {
        return "AccountException{exceptionCode=" + exceptionCode + ", errorType=" + errorType
                + ", showMessage='" + showMessage + "', apiException=" + apiException + "}";
    }

    public static class Builder {
        /**
         * Every builder field is optional; unset ones stay null or 0 in the built exception.
         */
        private ExceptionCodeEnum exceptionCode;
        private int errorType;
        private String message;
        private ApiException apiException;

        public Builder exceptionCode(ExceptionCodeEnum exceptionCode) {
            this.exceptionCode = exceptionCode;
            return this;
        }

        public Builder errorType(int errorType) {
            this.errorType = errorType;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder apiException(ApiException apiException) {
            this.apiException = apiException;
            return this;
        }

        public AccountException build() {
            return new AccountException(this);
        }
    }
}
