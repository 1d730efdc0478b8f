/*
 * Base type for handling one kind of API failure. A subclass names the numeric error code and
 * ErrorType it covers, and builds a Runnable that acts on a given ApiException. The type getter
 * and the task factory are both marked non-null.
 */
package com.sankuai.erp.waiter.ng.tech.net;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;

public abstract class ApiErrorHandler {

    public static ChangeQuickRedirect patchRedirect;


    public ApiErrorHandler() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6cf5bb886896e987b60e9056e2e890d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6cf5bb886896e987b60e9056e2e890d5", new Class[0], Void.TYPE);
        }
    }

    public abstract int getErrorCode();

    @NonNull
    public abstract ErrorType getErrorType();

    @NonNull
    public abstract Runnable createErrorTask(ApiException apiException);

}
