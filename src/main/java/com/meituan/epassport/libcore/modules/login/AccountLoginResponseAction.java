/*
 * Delivers a successful, already filtered account-login response to the presenter. It keeps the
 * login info used for the request and, when called, casts the item to BizApiResponse and passes
 * both to the presenter's result handler.
 */
package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.network.model.BizApiResponse;

import rx.functions.Action1;

public final class AccountLoginResponseAction implements Action1 {

    private final LoginPresenterImpl presenter;

    private final AccountLoginInfo info;

    private AccountLoginResponseAction(LoginPresenterImpl presenter, AccountLoginInfo info) {
        this.presenter = presenter;
        this.info = info;
    }

    public static Action1 create(LoginPresenterImpl presenter, AccountLoginInfo info) {
        return new AccountLoginResponseAction(presenter, info);
    }

    private static Action1 newInstance(LoginPresenterImpl presenter, AccountLoginInfo info) {
        return new AccountLoginResponseAction(presenter, info);
    }

    /**
     * The login info is needed because the handler copies its login name onto the returned user
     * and saves that info.
     */
    @Override
    public void call(Object data) {
        LoginPresenterImpl.callHandleAccountLoginResult(presenter, info, (BizApiResponse) data);
    }
}
