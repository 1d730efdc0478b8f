/*
 * Maps API error code 12002 to the LOGIN_INVALID error type and builds a task for each exception.
 * When that task runs, it posts a DevicePointUnbindEvent of type CODE_TRY_LOGIN on the RxBus event
 * bus.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

import android.support.annotation.NonNull;

import com.sankuai.erp.waiter.ng.event.action.DevicePointUnbindEvent;
import com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.ng.rxbus.RxBus;

/**
 * Handles API error code 12002 (device point unbound).
 */
public class DeviceUnbindHandler extends ApiErrorHandler {
    @NonNull
    @Override
    public Runnable createErrorTask(ApiException apiException) {
        // A fresh action is made on each call because the posted message comes from this
        // particular exception, unlike the shared singletons of the other handlers.
        return new DeviceUnbindAction(apiException);
    }

    @Override
    public int getErrorCode() {
        return 12002;
    }

    @NonNull
    @Override
    public ErrorType getErrorType() {
        return ErrorType.LOGIN_INVALID;
    }

    public static final void postDeviceUnbind(ApiException apiException) {

        // apiException must be non-null, because its getErrorMsg() is read here.
        RxBus.getInstance().post(new DevicePointUnbindEvent(DevicePointUnbindEvent.Type.CODE_TRY_LOGIN, apiException.getErrorMsg()));
    }
}
