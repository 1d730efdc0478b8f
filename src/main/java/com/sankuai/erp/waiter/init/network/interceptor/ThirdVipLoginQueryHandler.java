/*
 * Claims OrderExceptionCode.THIRD_VIP_LOGIN_QUERY_ORDER: the exception is marked handled and typed
 * BUSINESS. Only when needShow is true is its message posted on RxBus as a
 * ThirdVipLoginQueryEvent. Any other code leaves the exception untouched.
 */
package com.sankuai.erp.waiter.init.network.interceptor;

import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.ng.common.network.exception.ExceptionCenter;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.rxbus.RxEvent;
import com.sankuai.sjst.rms.ls.common.msg.constants.OrderExceptionCode;

public class ThirdVipLoginQueryHandler implements ExceptionCenter.IBusinessCustomExceptionHandler {

    public static class ThirdVipLoginQueryEvent implements RxEvent {
        public String message;

        public ThirdVipLoginQueryEvent(final String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    @Override
    public void handle(final ApiException e, final boolean needShow) {
        if (e.getErrorCode() == OrderExceptionCode.THIRD_VIP_LOGIN_QUERY_ORDER.getCode()) {
            e.setHandle(true);
            e.errorType(ErrorType.BUSINESS);
            // With needShow false the exception is still marked handled and typed BUSINESS, but no
            // event is posted.
            if (needShow) {
                RxBus.getInstance().post(new ThirdVipLoginQueryEvent(e.getErrorMsg()));
            }
        }
    }
}
