/*
 * Adapts the passport SDK's LoginView into a callback where subclasses override only what they
 * need: every LoginView method does nothing by default, and getFragmentActivity returns null. The
 * two error callbacks log the raw Throwable, convert it into an ApiException and send it to
 * exactly one of three hooks: onVerificationRequired when a server error asks for more
 * verification, otherwise onSmsSendFailed or onLoginFailed. Server errors keep their own code and
 * message. Other throwables are parsed by ErrorParser and always get ACCOUNT_LOGIN_FAIL's code.
 */
package com.sankuai.ng.account.waiter.epassport;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.epassport.base.error.EpassportException;
import com.meituan.epassport.base.error.ErrorParser;
import com.meituan.epassport.base.login.LoginView;
import com.meituan.epassport.base.login.model.AccountInfoNew;
import com.meituan.epassport.base.login.model.MobileInfoNew;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.utils.StringUtils;
import com.sankuai.ng.account.waiter.solution.ExceptionCodeEnum;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;

/**
 * @description epassport登录cb
 */
public abstract class EPassportLoginCallback implements LoginView {

    public static final String LOG_TAG = "EPassportLoginView";

    /**
     * epassport登录成功
     */
    @Override
    public void onLoginSuccess(TokenBaseModel tokenBaseModel) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onSendSmsSuccess() {
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public FragmentActivity getFragmentActivity() {
        // Subclasses that let the SDK show UI must override this; the default gives the SDK no
        // activity.
        return null;
    }

    @Override
    public void onLoginInterrupted() {

    }

    @Override
    public void onAccountInfo(AccountInfoNew accountInfoNew, String s) {

    }

    @Override
    public void onMobileSwitch(MobileInfoNew mobileInfoNew, MobileSwitchResponse mobileSwitchResponse, boolean flag, String s) {

    }

    @Override
    public void onShowMessage(String s) {

    }

    /**
     * 发送短信失败
     */
    @Override
    public void onSendSmsError(Throwable throwable) {
        Logger2.error(LOG_TAG, "发送短信失败", throwable);
        // This is filled only in the non-server branch; the server branch builds its message
        // separately.
        String errorMessage = "";
        if (throwable instanceof ServerException) {
            ServerException serverException = (ServerException) throwable;

            int errorCode = serverException.getErrorCode();
            String errorMsg = serverException.getErrorMsg();
            if (StringUtils.isEmpty(errorMsg)) {
                // The fallback text means the SMS send failed and is used when the server gives no
                // message.
                errorMsg = "发送短信失败";
            }
            ApiException apiException = ApiException.builder().errorCode(errorCode).errorMsg(errorMsg);

            // For example, a ServerException with code 2034 goes to onVerificationRequired and
            // never reaches onSmsSendFailed.
            if (needsVerification(serverException)) {
                onVerificationRequired(apiException);
            } else {
                onSmsSendFailed(apiException);
            }
        } else {
            // ErrorParser may return null; only a shown, non-empty message replaces the generic
            // fallback below.
            EpassportException exception = ErrorParser.getInstance().parse(throwable);
            if (exception != null && exception.isShow()
                    && !TextUtils.isEmpty(exception.getShowMessage())) {
                errorMessage = exception.getShowMessage();
            }
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = "服务器异常，请稍后重试";
            }
            // SMS failures that are not server errors also use the login-failure code, because
            // this class has no separate SMS code.
            ApiException apiException = new ApiException().errorCode(ExceptionCodeEnum.ACCOUNT_LOGIN_FAIL.getCode()).errorMsg(errorMessage);
            apiException.setStackTrace(throwable.getStackTrace());
            try {
                // Failure to attach the cause is only logged, so onSmsSendFailed is still called.
                apiException.initCause(throwable.getCause());
            } catch (Exception ex) {
                Logger2.info(LOG_TAG, "ISimpleEPassportLoginView", ex);
            }
            onSmsSendFailed(apiException);
        }
    }

    /**
     * This hook receives an SMS failure that does not need verification; by default it ignores it.
     */
    public void onSmsSendFailed(ApiException exception) {

    }

    /**
     * ePassport登录失败，需要进行验证
     */
    public void onVerificationRequired(ApiException exception) {
    }

    /**
     * ePassport登录失败
     */
    public void onLoginFailed(ApiException exception) {

    }

    /**
     * Mirrors onSendSmsError with login texts. On the server path the cause is attached only when
     * the error is not routed to verification.
     */
    @Override
    public void onLoginError(Throwable throwable) {
        Logger2.error(LOG_TAG, "EPassport登录失败", throwable);
        if (throwable instanceof ServerException) {
            ServerException serverException = (ServerException) throwable;
            int errorCode = serverException.getErrorCode();
            String errorMsg = serverException.getErrorMsg();
            if (StringUtils.isEmpty(errorMsg)) {
                // The fallback text means the login server failed and is used when the server
                // gives no message.
                errorMsg = "登录服务器异常";
            }
            ApiException apiException = ApiException.builder().errorCode(errorCode).errorMsg(errorMsg);
            if (needsVerification(serverException)) {
                onVerificationRequired(apiException);
            } else {
                try {
                    apiException.initCause(throwable.getCause());
                } catch (Exception ex) {
                    Logger2.info(LOG_TAG, "EPassport登录失败", ex);
                }
                onLoginFailed(apiException);
            }
        } else {
            String errorMessage = "";
            EpassportException exception = ErrorParser.getInstance().parse(throwable);
            if (exception != null && exception.isShow()
                    && !TextUtils.isEmpty(exception.getShowMessage())) {
                errorMessage = exception.getShowMessage();
            }
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = "服务器异常，请稍后重试";
            }
            // As in the SMS path, non-server failures always carry ACCOUNT_LOGIN_FAIL's code.
            ApiException apiException = new ApiException().errorCode(ExceptionCodeEnum.ACCOUNT_LOGIN_FAIL.getCode()).errorMsg(errorMessage);
            // Unlike onSendSmsError, this branch copies only the cause, not the stack trace.
            try {
                apiException.initCause(throwable.getCause());
            } catch (Exception ex) {
                Logger2.info(LOG_TAG, "EPassport登录失败", ex);
            }
            onLoginFailed(apiException);
        }
    }

    /**
     * Generic request errors are ignored by default; only login and SMS errors are converted.
     */
    @Override
    public void onRequestError(Throwable throwable) {

    }

    // 带有验证类型和请求码，或错误码为 2034 时需要验证
    private boolean needsVerification(ServerException serverException) {
        // For example, verifyType "a" with an empty requestCode and error code 500 gives false,
        // while code 2034 gives true even with both fields empty.
        return (!TextUtils.isEmpty(serverException.getVerifyType()) &&
                !TextUtils.isEmpty(serverException.getRequestCode())) ||
                serverException.getErrorCode() == 2034;
    }
}
