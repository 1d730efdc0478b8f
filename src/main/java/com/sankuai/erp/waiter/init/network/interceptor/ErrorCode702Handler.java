/*
 * Claims error code 702: the exception is marked handled and typed BUSINESS. When needShow is
 * true, its message is also posted on RxBus as an ErrorCode702Event. Any other code leaves the
 * exception untouched.
 */
package com.sankuai.erp.waiter.init.network.interceptor;

import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.ng.common.network.exception.ExceptionCenter;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.rxbus.RxEvent;

public class ErrorCode702Handler implements ExceptionCenter.IBusinessCustomExceptionHandler {
    public static final int ERROR_CODE = 702;

    /**
     * Subscribers receive the error message string as it was on the ApiException when the event
     * was posted.
     */
    public static class ErrorCode702Event implements RxEvent {
        public String message;

        public ErrorCode702Event(final String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    @Override
    public void handle(final ApiException e, final boolean needShow) {
        if (e.getErrorCode() == ERROR_CODE) {
            e.setHandle(true);
            e.errorType(ErrorType.BUSINESS);
            if (needShow) {
                RxBus.getInstance().post(new ErrorCode702Event(e.getErrorMsg()));
            }
        }
    }
}
