/*
 * Maps API error code 14401 to ErrorType.LOGIN_INVALID and supplies AccountDisabledAction.INSTANCE
 * as its task; running that task calls notifyAccountDisabled, which posts a NameAction with an
 * account-disabled message on the default RxBus.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.NameAction;
import com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;

public class AccountDisabledHandler extends ApiErrorHandler {
    public static ChangeQuickRedirect patchRedirect;

    @Override // com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler
    public int getErrorCode() {
        return 14401;
    }

    @Override // com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler
    @NonNull
    public ErrorType getErrorType() {
        return ErrorType.LOGIN_INVALID;
    }

    @Override // com.sankuai.erp.waiter.ng.tech.net.ApiErrorHandler
    @NonNull
    public Runnable createErrorTask(ApiException apiException) {
        // The exception is ignored and the same shared Runnable is returned on every call, so the
        // task carries no per-error data.
        return AccountDisabledAction.INSTANCE;
    }

    public AccountDisabledHandler() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b0e06efa97e1ab40590b456871174b19", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b0e06efa97e1ab40590b456871174b19", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static so the stateless action can call it without a handler instance; the message tells the
     * user the account has been disabled.
     */
    public static final void notifyAccountDisabled() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "66bc6cffc4891e73ea63a39f2b2359dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "66bc6cffc4891e73ea63a39f2b2359dc", new Class[0], Void.TYPE);
        } else {
            // Hands a NameAction carrying the message text to the object returned by RxBus.getDefault().
            com.sankuai.ng.rxbus.RxBus.getDefault().post(new NameAction("您的账户已被停用"));
        }
    }
}
