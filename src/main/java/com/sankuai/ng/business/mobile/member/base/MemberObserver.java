/*
 * Base observer for member API calls. The subclass's handleResult processes each response, and any
 * exception it throws is turned into a business ApiException and sent down the same error path as
 * network failures. Every error is logged, then shown as a toast unless shouldHandleError says it
 * is already handled.
 */
package com.sankuai.ng.business.mobile.member.base;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;

public abstract class MemberObserver<T> extends ApiObserver<T> {

    @Override
    public final void onNext(T t) {
        // Any throwable from handleResult is caught here, so a failure while processing a result
        // becomes an error toast instead of escaping the stream.
        try {
            handleResult(t);
        } catch (Throwable throwable) {
            ApiException exception = ApiException.builder(throwable).errorType(ErrorType.BUSINESS);
            // The builder's default message is kept when the throwable has no message of its own.
            if (!StringUtils2.isEmpty(throwable.getMessage())) {
                exception.errorMsg(throwable.getMessage());
            }
            onApiError(exception);
        }
    }

    @Override
    public final void onApiError(ApiException exception) {
        Logger2.error("ErpMemberObservableObserver", "会员网络请求错误：" + StringUtils2.toText(exception));
        // By default this reads isHandle(); override shouldHandleError to suppress the toast for
        // errors dealt with elsewhere.
        if (!shouldHandleError(exception)) {
            exception = adjustErrorMessage(exception);
            showErrorToast(exception);
        }

    }

    public boolean shouldHandleError(ApiException exception) {
        return exception.isHandle();
    }

    public void showErrorToast(ApiException exception) {
        ToastUtils.show(exception.getErrorMsg());
    }

    private ApiException adjustErrorMessage(ApiException exception) {
        // Error code 1044 gets a fixed message about insufficient dish quantity; every other code
        // keeps its own message.
        if (exception.getErrorCode() == 1044) {
            return exception.errorMsg("菜品数量不足，请到沽清中修改数量");
        }
        return exception;
    }

    public abstract void handleResult(T result);

}
