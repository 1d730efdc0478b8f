/*
 * Terminal error callback of the account-login subscription. Through the presenter's static
 * bridge, it hides the loading indicator and then reports the throwable to the view's
 * onLoginFailed.
 */
package com.meituan.epassport.libcore.modules.login;

import rx.functions.Action1;

public final class LoginFailureAction implements Action1 {

    private final LoginPresenterImpl presenter;

    private LoginFailureAction(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LoginPresenterImpl presenter) {
        return new LoginFailureAction(presenter);
    }

    private static Action1 newInstance(LoginPresenterImpl presenter) {
        return new LoginFailureAction(presenter);
    }

    /**
     * The cast to Throwable relies on RxJava passing only errors to this callback.
     */
    @Override
    public void call(Object throwable) {
        LoginPresenterImpl.callNotifyLoginFailure(presenter, (Throwable) throwable);
    }
}
