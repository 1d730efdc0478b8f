/*
 * First filter predicate of the account-login chain. It casts the item to BizApiResponse and
 * returns the presenter's weak-password check result; false stops the response before the
 * sensitive-user filter and the success action.
 */
package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.network.model.BizApiResponse;

import rx.functions.Func1;

public final class SessionResponseFunc implements Func1 {

    private final LoginPresenterImpl presenter;

    private SessionResponseFunc(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(LoginPresenterImpl presenter) {
        return new SessionResponseFunc(presenter);
    }

    private static Func1 newInstance(LoginPresenterImpl presenter) {
        return new SessionResponseFunc(presenter);
    }

    @Override
    public Object call(Object response) {
        return LoginPresenterImpl.callCheckSessionResponse(presenter, (BizApiResponse) response);
    }
}
