/*
 * Second filter predicate of the account-login chain. It casts the item to BizApiResponse and
 * returns the presenter's sensitive-user check result; filter drops the response when this is
 * false.
 */
package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.network.model.BizApiResponse;

import rx.functions.Func1;

public final class ResponseCheckFunc implements Func1 {

    private final LoginPresenterImpl presenter;

    private ResponseCheckFunc(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(LoginPresenterImpl presenter) {
        return new ResponseCheckFunc(presenter);
    }

    private static Func1 newInstance(LoginPresenterImpl presenter) {
        return new ResponseCheckFunc(presenter);
    }

    /**
     * Returning null here instead of a Boolean would make RxJava's filter fail when it unboxes the
     * result.
     */
    @Override
    public Object call(Object response) {
        return LoginPresenterImpl.callCheckResponse(presenter, (BizApiResponse) response);
    }
}
