/*
 * Wraps one login attempt in an RxJava Action1. create captures the presenter, the original post
 * map and the login info. Each call casts its argument to a Map of extra parameters and passes all
 * four to LoginPresenterImpl.callMergeAndLoginWithRms. An argument that is not a Map fails with
 * ClassCastException.
 */
package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.modules.login.model.AccountLoginInfo;

import java.util.Map;

import rx.functions.Action1;

/**
 * Retry of the RMS login with extra parameters (for example a captcha) merged into its post map.
 */
public final class AccountErrorRetryAction implements Action1 {

    private final LoginPresenterImpl presenter;

    private final Map params;

    private final AccountLoginInfo info;

    private AccountErrorRetryAction(LoginPresenterImpl presenter, Map params, AccountLoginInfo info) {
        this.presenter = presenter;
        this.params = params;
        this.info = info;
    }

    public static Action1 create(LoginPresenterImpl presenter, Map params, AccountLoginInfo info) {
        return new AccountErrorRetryAction(presenter, params, info);
    }

    @Override
    public void call(Object extraParams) {
        LoginPresenterImpl.callMergeAndLoginWithRms(presenter, this.params, this.info, (Map) extraParams);
    }
}
