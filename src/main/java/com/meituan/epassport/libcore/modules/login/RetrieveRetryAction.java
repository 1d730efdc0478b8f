/*
 * Captures the presenter, the earlier attempt's post map and the login info at creation. Each call
 * casts its argument to a Map of extra parameters and passes it, with the captured three, to
 * LoginPresenterImpl.callMergeAndRetryAccountLogin. It differs from AccountErrorRetryAction only
 * in the static method it calls.
 */
package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.modules.login.model.AccountLoginInfo;

import java.util.Map;

import rx.functions.Action1;

/**
 * Retry of the account login with extra parameters merged into its post map.
 */
public final class RetrieveRetryAction implements Action1 {

    private final LoginPresenterImpl presenter;

    private final Map params;

    private final AccountLoginInfo info;

    private RetrieveRetryAction(LoginPresenterImpl presenter, Map params, AccountLoginInfo info) {
        this.presenter = presenter;
        this.params = params;
        this.info = info;
    }

    public static Action1 create(LoginPresenterImpl presenter, Map params, AccountLoginInfo info) {
        return new RetrieveRetryAction(presenter, params, info);
    }

    @Override
    public void call(Object extraParams) {
        LoginPresenterImpl.callMergeAndRetryAccountLogin(presenter, this.params, this.info, (Map) extraParams);
    }
}
