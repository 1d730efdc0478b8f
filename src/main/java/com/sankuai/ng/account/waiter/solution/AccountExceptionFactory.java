/*
 * 把登录流程某一步的失败包成 AccountException：提示优先用底层异常自带的提示（上一步的 AccountException
 * 或接口返回的 ApiException 的错误信息），没有时用该步骤的默认提示
 */
package com.sankuai.ng.account.waiter.solution;

import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.commonutils.StringUtils2;

public final class AccountExceptionFactory {

    private AccountExceptionFactory() {
    }

    public static AccountException create(Throwable throwable, ExceptionCodeEnum codeEnum) {
        String message = null;
        ApiException apiException = null;
        // A wrapped AccountException from an earlier step keeps its message and ApiException, but
        // the result gets this step's code.
        if (throwable instanceof AccountException) {
            AccountException cause = (AccountException) throwable;
            message = cause.getShowMessage();
            apiException = cause.getApiException();
        } else if (throwable instanceof ApiException) {
            apiException = (ApiException) throwable;
            message = apiException.getErrorMsg();
        }
        // Falls back to the step's default text. For example, an IOException at GET_POI_LIST_ERROR
        // gets that step's message.
        if (StringUtils2.isEmpty(message)) {
            message = codeEnum.getMsg();
        }
        if (apiException == null) {
            // Only a newly created ApiException gets this step's code and message. For the
            // IOException case it is built around the IOException with code 10007, while an
            // existing ApiException keeps its own code.
            apiException = (throwable == null ? new ApiException() : new ApiException(throwable))
                    .errorCode(codeEnum.getCode()).errorMsg(message);
        }
        return AccountException.builder().exceptionCode(codeEnum).message(message).apiException(apiException).build();
    }
}
