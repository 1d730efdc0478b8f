/*
 * Maps API error code 7019 to ErrorType.LOGIN_INVALID with LogOutAndUnbindAction.INSTANCE as its
 * task; running the task posts a DevicePointUnbindEvent of type PUSH_LOG_OUT_AND_UNBIND on the
 * default RxBus. LogOutOnlyHandler differs only in code 7020 and the PUSH_LOG_OUT_ONLY type.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.DevicePointUnbindEvent;
import com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;

public class LogOutAndUnbindHandler extends ApiErrorHandler {
    public static ChangeQuickRedirect patchRedirect;

    @Override // com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler
    public int getErrorCode() {
        return 7019;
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
        return LogOutAndUnbindAction.INSTANCE;
    }

    public LogOutAndUnbindHandler() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5416de3535791693da1972ab215a227f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5416de3535791693da1972ab215a227f", new Class[0], Void.TYPE);
        }
    }

    public static final void notifyLogOutAndUnbind() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "d9be28ad13fb67630e6429f5893da2a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "d9be28ad13fb67630e6429f5893da2a4", new Class[0], Void.TYPE);
        } else {
            // The event type is the only thing separating this path from the log-out-only path,
            // which posts the same event class.
            com.sankuai.ng.rxbus.RxBus.getDefault().post(new DevicePointUnbindEvent(DevicePointUnbindEvent.Type.PUSH_LOG_OUT_AND_UNBIND));
        }
    }
}
