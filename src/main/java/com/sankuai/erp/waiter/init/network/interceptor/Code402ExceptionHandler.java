/*
 * Marks any ApiException with error code 402 as handled, without changing its message or type or
 * posting an event; every other code passes through untouched.
 */
package com.sankuai.erp.waiter.init.network.interceptor;

import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ExceptionCenter;

/**
 * 402异常处理
 *
 */
public class Code402ExceptionHandler implements ExceptionCenter.IBusinessCustomExceptionHandler {
    @Override
    public void handle(ApiException e, boolean showErrorDialog) {
        final int errorCode = e.getErrorCode();
        if (errorCode != 402) {
            return;
        }
        e.setHandle(true);
    }
}
