/*
 * Terminal error callback of the SMS request. Through the static bridge, it hides loading and
 * passes the throwable to the view's onSendSmsFailed.
 */
package com.meituan.epassport.libcore.modules.login;

import rx.functions.Action1;

public final class SmsFailureAction implements Action1 {

    private final LoginPresenterImpl presenter;

    private SmsFailureAction(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LoginPresenterImpl presenter) {
        return new SmsFailureAction(presenter);
    }

    private static Action1 newInstance(LoginPresenterImpl presenter) {
        return new SmsFailureAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        LoginPresenterImpl.callNotifySmsFailed(presenter, (Throwable) throwable);
    }
}
