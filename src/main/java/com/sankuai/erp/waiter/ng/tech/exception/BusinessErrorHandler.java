/*
 * Maps API error code 608 to the BUSINESS error type and supplies a task that, when run, posts a
 * ClearAction on the RxBus event bus.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

import android.support.annotation.NonNull;

import com.sankuai.erp.waiter.ng.event.action.ClearAction;
import com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.ng.rxbus.RxBus;

/**
 * Handles API error code 608.
 */
public class BusinessErrorHandler extends ApiErrorHandler {
    @NonNull
    @Override
    public Runnable createErrorTask(ApiException apiException) {

        // The exception argument is ignored, so every 608 error gets the same shared stateless
        // task.
        return BusinessErrorAction.instance;
    }

    @Override
    public int getErrorCode() {

        return 608;
    }

    @NonNull
    @Override
    public ErrorType getErrorType() {

        return ErrorType.BUSINESS;
    }

    public static final void postBusinessError() {

        RxBus.getInstance().post(new ClearAction());
    }
}
