/*
 * Maps API error code 7004 to ErrorType.LOGIN_INVALID with LogoutEventAction.INSTANCE as its task;
 * it has no static notify method, since the action calls GlobalEventHandler itself.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;

public class LogoutEventHandler extends ApiErrorHandler {
    public static ChangeQuickRedirect patchRedirect;

    @Override // com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler
    @NonNull
    public Runnable createErrorTask(ApiException apiException) {
        // Ignores the exception and returns the same shared Runnable on every call.
        return LogoutEventAction.INSTANCE;
    }

    @Override // com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler
    public int getErrorCode() {
        return 7004;
    }

    @Override // com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler
    @NonNull
    public ErrorType getErrorType() {
        return ErrorType.LOGIN_INVALID;
    }

    public LogoutEventHandler() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d4c44ec1ecbdb5bd4980eeed6b53fad8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d4c44ec1ecbdb5bd4980eeed6b53fad8", new Class[0], Void.TYPE);
        }
    }
}
