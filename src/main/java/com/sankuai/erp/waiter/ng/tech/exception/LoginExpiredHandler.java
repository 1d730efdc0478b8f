/*
 * Maps API error code 401 to ErrorType.LOGIN_INVALID with LoginExpiredAction.INSTANCE as its task;
 * running the task posts a NameAction on the default RxBus. It posts the same event class as
 * AccountDisabledHandler and differs from it only in code and message text.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.NameAction;
import com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;

public class LoginExpiredHandler extends ApiErrorHandler {
    public static ChangeQuickRedirect patchRedirect;

    @Override // com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler
    public int getErrorCode() {
        return 401;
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
        return LoginExpiredAction.INSTANCE;
    }

    public LoginExpiredHandler() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "23c8ff539c8b7d6aff267ee9cf7ea471", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "23c8ff539c8b7d6aff267ee9cf7ea471", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static so the stateless action can call it without a handler instance; the message says the
     * login has expired and asks the user to log in again.
     */
    public static final void notifyLoginExpired() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "ed4241018958ebdd79aef1448476e00f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "ed4241018958ebdd79aef1448476e00f", new Class[0], Void.TYPE);
        } else {
            // Hands a NameAction carrying the message text to the object returned by RxBus.getDefault().
            com.sankuai.ng.rxbus.RxBus.getDefault().post(new NameAction("登录已失效，请重新登录"));
        }
    }
}
