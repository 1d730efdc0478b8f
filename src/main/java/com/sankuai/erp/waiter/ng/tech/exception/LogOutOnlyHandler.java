/*
 * Maps API error code 7020 to ErrorType.LOGIN_INVALID with LogOutOnlyAction.INSTANCE as its task;
 * running the task posts a DevicePointUnbindEvent of type PUSH_LOG_OUT_ONLY on the default RxBus.
 * LogOutAndUnbindHandler differs only in code 7019 and the PUSH_LOG_OUT_AND_UNBIND type.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.DevicePointUnbindEvent;
import com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;

public class LogOutOnlyHandler extends ApiErrorHandler {
    public static ChangeQuickRedirect patchRedirect;

    @Override // com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler
    public int getErrorCode() {
        return 7020;
    }

    @Override // com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler
    @NonNull
    public ErrorType getErrorType() {
        return ErrorType.LOGIN_INVALID;
    }

    @Override // com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler
    @NonNull
    public Runnable createErrorTask(ApiException apiException) {
        // Ignores the exception and returns the same shared Runnable on every call.
        return LogOutOnlyAction.INSTANCE;
    }

    public LogOutOnlyHandler() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "41ff3e3e3b4241663476c9bc54c47ac5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "41ff3e3e3b4241663476c9bc54c47ac5", new Class[0], Void.TYPE);
        }
    }

    public static final void notifyLogOutOnly() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "57713fc81def02e70eeba53b66588372", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "57713fc81def02e70eeba53b66588372", new Class[0], Void.TYPE);
        } else {
            // Posts the same event class as the log-out-and-unbind path; only the
            // PUSH_LOG_OUT_ONLY type tells them apart.
            com.sankuai.ng.rxbus.RxBus.getDefault().post(new DevicePointUnbindEvent(DevicePointUnbindEvent.Type.PUSH_LOG_OUT_ONLY));
        }
    }
}
