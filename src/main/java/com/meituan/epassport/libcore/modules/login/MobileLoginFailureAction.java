/*
 * Terminal error callback of the mobile-login subscription. Through the presenter's static bridge,
 * it hides the loading indicator and then reports the throwable to the view's onLoginFailed.
 */
package com.meituan.epassport.libcore.modules.login;

import rx.functions.Action1;

public final class MobileLoginFailureAction implements Action1 {

    private final LoginPresenterImpl presenter;

    private MobileLoginFailureAction(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LoginPresenterImpl presenter) {
        return new MobileLoginFailureAction(presenter);
    }

    private static Action1 newInstance(LoginPresenterImpl presenter) {
        return new MobileLoginFailureAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        LoginPresenterImpl.callNotifyMobileLoginFailed(presenter, (Throwable) throwable);
    }
}
