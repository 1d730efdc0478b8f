/*
 * Claims two order-query error codes from OrderExceptionCode: the exception is marked handled and
 * typed BUSINESS. When needShow is true, the server message is also posted on RxBus as an
 * OrderQueryEvent for a subscriber to show. Other codes are left untouched.
 */
package com.sankuai.erp.waiter.init.network.interceptor;

import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.ng.common.network.exception.ExceptionCenter;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.rxbus.RxEvent;
import com.sankuai.sjst.rms.ls.common.msg.constants.OrderExceptionCode;

public class OrderQueryExceptionHandler implements ExceptionCenter.IBusinessCustomExceptionHandler {
    /**
     * Carries the ApiException's error message to RxBus subscribers; the field is public and can
     * be reassigned.
     */
    public static class OrderQueryEvent implements RxEvent {
        public String message;

        public OrderQueryEvent(final String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    @Override
    public void handle(final ApiException e, final boolean needShow) {
        if (e.getErrorCode() == OrderExceptionCode.ORDER_QUERY_UNDERWAY_OR_REFUNDFAIL_ERROR.getCode()
                || e.getErrorCode() == OrderExceptionCode.ORDER_QUERY_REFUNDED.getCode()) {
            e.setHandle(true);
            e.errorType(ErrorType.BUSINESS);
            if (needShow) {
                RxBus.getInstance().post(new OrderQueryEvent(e.getErrorMsg()));
            }
        }
    }
}
