/*
 * An RxJava Func1 that casts each response to BizApiResponse and returns whatever
 * presenter.checkLoginResponse returns for it, so the presenter alone decides the value emitted
 * onward.
 */
package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.network.model.BizApiResponse;

import rx.functions.Func1;

/**
 * First filter of the RMS chain: the weak-password check of checkLoginResponse.
 */
public final class AccountResponseFilter implements Func1 {

    private final LoginPresenterImpl presenter;

    private AccountResponseFilter(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(LoginPresenterImpl presenter) {
        return new AccountResponseFilter(presenter);
    }

    @Override
    public Object call(Object response) {
        return presenter.checkLoginResponse((BizApiResponse) response);
    }
}
