package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.modules.login.model.User;

import rx.functions.Action1;

/**
 * Called with the user once the weak-password dialog of the account chain is done.
 */
public final class SessionWeakPasswordCallback implements Action1 {

    private final LoginPresenterImpl presenter;

    private SessionWeakPasswordCallback(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LoginPresenterImpl presenter) {
        return new SessionWeakPasswordCallback(presenter);
    }

    @Override
    public void call(Object user) {
        LoginPresenterImpl.callNotifySessionLoginSuccess(presenter, (User) user);
    }
}
