/*
 * Maps API error code 402 to the PERMISSION_DENIED error type and supplies a task that, when run,
 * posts a CancelAction on the RxBus event bus.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

import android.support.annotation.NonNull;

import com.sankuai.erp.waiter.ng.event.action.CancelAction;
import com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.ng.rxbus.RxBus;

/**
 * Handles API error code 402 (permission denied).
 */
public class PermissionDeniedHandler extends ApiErrorHandler {

    @NonNull
    @Override
    public Runnable createErrorTask(ApiException apiException) {

        // The exception is ignored because CancelAction carries no data, so every 402 error shares
        // one stateless task.
        return PermissionDeniedAction.instance;
    }

    @Override
    public int getErrorCode() {

        return 402;
    }

    @NonNull
    @Override
    public ErrorType getErrorType() {

        return ErrorType.PERMISSION_DENIED;
    }

    public static final void postPermissionDenied() {

        RxBus.getInstance().post(new CancelAction());
    }
}
