/*
 * Maps API error code 7008 to the LOGIN_INVALID error type and supplies a shared task that, when
 * run, posts a NameAction with a fixed user-facing message on the RxBus event bus.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

import android.support.annotation.NonNull;

import com.sankuai.erp.waiter.ng.event.action.NameAction;
import com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.ng.rxbus.RxBus;

/**
 * Handles API error code 7008 (wrong store information).
 */
public class StoreInfoErrorHandler extends ApiErrorHandler {

    @NonNull
    @Override
    public Runnable createErrorTask(ApiException apiException) {

        // The exception is ignored because the posted message is a constant, so one shared task
        // fits every 7008 error.
        return StoreInfoErrorAction.instance;
    }

    @Override
    public int getErrorCode() {

        return 7008;
    }

    @NonNull
    @Override
    public ErrorType getErrorType() {

        return ErrorType.LOGIN_INVALID;
    }

    public static final void postStoreInfoError() {

        // The text is hard-coded here, not taken from the server's error message.
        RxBus.getInstance().post(new NameAction("门店信息有误，请检查主收银绑定门店是否正确"));
    }
}
