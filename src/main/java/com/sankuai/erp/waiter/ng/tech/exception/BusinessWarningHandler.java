/*
 * Maps API error code 607 to the BUSINESS error type and supplies a task that, when run, posts a
 * ResetAction on the RxBus event bus.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

import android.support.annotation.NonNull;

import com.sankuai.erp.waiter.ng.event.action.ResetAction;
import com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.ng.rxbus.RxBus;

/**
 * Handles API error code 607.
 */
public class BusinessWarningHandler extends ApiErrorHandler {

    @NonNull
    @Override
    public Runnable createErrorTask(ApiException apiException) {
        // Ignores the exception and returns one shared task, since the posted ResetAction carries
        // no data from it.
        return BusinessWarningAction.instance;
    }

    @Override
    public int getErrorCode() {
        return 607;
    }

    @NonNull
    @Override
    public ErrorType getErrorType() {
        return ErrorType.BUSINESS;
    }

    public static final void postBusinessWarning() {

        RxBus.getInstance().post(new ResetAction());
    }
}
