/*
 * Maps API error code 606 to the BUSINESS error type and supplies a task that, when run, posts a
 * TextAction on the RxBus event bus.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

import android.support.annotation.NonNull;

import com.sankuai.erp.waiter.ng.event.action.TextAction;
import com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.ng.rxbus.RxBus;

/**
 * Handles API error code 606.
 */
public class BusinessNoticeHandler extends ApiErrorHandler {

    @NonNull
    @Override
    public Runnable createErrorTask(ApiException apiException) {

        // Ignores the exception and returns one shared task, since the posted TextAction carries
        // no data from it.
        return BusinessNoticeAction.instance;
    }

    @Override
    public int getErrorCode() {

        return 606;
    }

    @NonNull
    @Override
    public ErrorType getErrorType() {

        return ErrorType.BUSINESS;
    }

    public static final void postBusinessNotice() {

        RxBus.getInstance().post(new TextAction());
    }
}
