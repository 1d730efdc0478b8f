package com.meituan.epassport.libcore.modules.login;

import java.util.Map;

import rx.functions.Action1;

/**
 * Retry of the login SMS request with the map the error handler passes.
 */
public final class SmsRetryAction implements Action1 {

    private final LoginPresenterImpl presenter;

    private SmsRetryAction(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LoginPresenterImpl presenter) {
        return new SmsRetryAction(presenter);
    }

    @Override
    public void call(Object postMap) {
        LoginPresenterImpl.callSendSmsRequest(presenter, (Map) postMap);
    }
}
