/*
 * Converts a failure reported by the passport SDK into an AccountException that carries the
 * caller's ExceptionCodeEnum, error type 1 and a wrapped ApiException with a code and a message. A
 * ServerException keeps the server's own numeric code and message. Any other throwable is parsed
 * by ErrorParser and gets the enum's code, and its stack trace and cause are copied onto the
 * ApiException.
 */
package com.sankuai.ng.account.waiter.epassport;

import android.text.TextUtils;

import com.meituan.epassport.base.error.EpassportException;
import com.meituan.epassport.base.error.ErrorParser;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.utils.StringUtils;
import com.sankuai.ng.account.waiter.solution.AccountException;
import com.sankuai.ng.account.waiter.solution.ExceptionCodeEnum;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;

/**
 * @description EPassport 异常转换
 */
public class EPassportErrorConverter {

    /**
     * No instances are created; callers use the static method only.
     */
    private EPassportErrorConverter() {
    }

    public static AccountException toAccountException(Throwable throwable, ExceptionCodeEnum exceptionCodeEnum) {
        if (throwable instanceof ServerException) {
            ServerException exception = (ServerException) throwable;
            int errorCode = exception.getErrorCode();
            // An empty server message falls back to the enum's message, so the AccountException
            // message and the ApiException message are always the same string.
            String errorMsg = StringUtils.isEmpty(exception.getErrorMsg()) ? exceptionCodeEnum.getMsg() : exception.getErrorMsg();
            ApiException apiException = ApiException.builder().errorCode(errorCode)
                    .errorMsg(StringUtils.isEmpty(errorMsg) ? exceptionCodeEnum.getMsg() : errorMsg);
            return AccountException.builder().exceptionCode(exceptionCodeEnum).errorType(1).message(errorMsg).apiException(apiException).build();
        } else {
            String showMsg = "";
            // The parser may return null, so text is taken only from a parsed exception that is
            // marked isShow and has a non-empty showMessage.
            EpassportException exception = ErrorParser.getInstance().parse(throwable);
            if (exception != null && exception.isShow()
                    && !TextUtils.isEmpty(exception.getShowMessage())) {
                showMsg = exception.getShowMessage();
            }

            if (TextUtils.isEmpty(showMsg)) {
                // A fixed generic message (server error, try again later) is used when nothing
                // displayable was parsed.
                showMsg = "服务器异常，请稍后重试";
            }

            ApiException apiException = new ApiException().errorCode(exceptionCodeEnum.getCode()).errorMsg(showMsg);
            // The original trace is copied so that logs of the ApiException point at the real
            // failure site rather than at this method.
            apiException.setStackTrace(throwable.getStackTrace());
            // initCause throws when a cause is already set or equals the exception itself; the
            // failure is only logged, so the conversion still returns a result.
            try {
                apiException.initCause(throwable.getCause());
            } catch (Exception ex) {
                Logger2.info("EPassportErrorConvert", ex);
            }
            return AccountException.builder().exceptionCode(exceptionCodeEnum).errorType(1).message(showMsg).apiException(apiException).build();
        }
    }
}
