/*
 * An RxJava Action1 holding the presenter and the request's login info. Each emitted value is cast
 * to BizApiResponse and passed with that info to
 * LoginPresenterImpl.callHandleAccountLoginResponse, so a response is always handled against the
 * info of the request that produced it.
 */
package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.network.model.BizApiResponse;

import rx.functions.Action1;

/**
 * Success callback of the RMS chain: the user gets the request's login and is saved.
 */
public final class RmsLoginResponseAction implements Action1 {

    private final LoginPresenterImpl presenter;

    private final AccountLoginInfo info;

    private RmsLoginResponseAction(LoginPresenterImpl presenter, AccountLoginInfo info) {
        this.presenter = presenter;
        this.info = info;
    }

    public static Action1 create(LoginPresenterImpl presenter, AccountLoginInfo info) {
        return new RmsLoginResponseAction(presenter, info);
    }

    @Override
    public void call(Object data) {
        LoginPresenterImpl.callHandleAccountLoginResponse(presenter, info, (BizApiResponse) data);
    }
}
