/*
 * Terminal error callback of the RMS login subscription. It calls notifyRmsLoginFailed, which only
 * reports to the view's onLoginFailed; loading is hidden in handleRmsError when the error first
 * arrives.
 */
package com.meituan.epassport.libcore.modules.login;

import rx.functions.Action1;

public final class RmsLoginFailureAction implements Action1 {

    private final LoginPresenterImpl presenter;

    private RmsLoginFailureAction(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LoginPresenterImpl presenter) {
        return new RmsLoginFailureAction(presenter);
    }

    private static Action1 newInstance(LoginPresenterImpl presenter) {
        return new RmsLoginFailureAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        LoginPresenterImpl.callNotifyRmsLoginFailed(presenter, (Throwable) throwable);
    }
}
