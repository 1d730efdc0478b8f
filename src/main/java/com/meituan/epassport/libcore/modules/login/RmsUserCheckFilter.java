/*
 * Same shape as AccountResponseFilter, but it delegates to presenter.checkAccountResponse: each
 * response is cast to BizApiResponse, and the presenter's return value is what the chain emits
 * next.
 */
package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.network.model.BizApiResponse;

import rx.functions.Func1;

/**
 * Second filter of the RMS chain: the sensitive-user check of checkAccountResponse.
 */
public final class RmsUserCheckFilter implements Func1 {

    private final LoginPresenterImpl presenter;

    private RmsUserCheckFilter(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(LoginPresenterImpl presenter) {
        return new RmsUserCheckFilter(presenter);
    }

    @Override
    public Object call(Object response) {
        return presenter.checkAccountResponse((BizApiResponse) response);
    }
}
