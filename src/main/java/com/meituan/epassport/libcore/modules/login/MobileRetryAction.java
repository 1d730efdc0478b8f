package com.meituan.epassport.libcore.modules.login;

import java.util.Map;

import rx.functions.Action1;

/**
 * Retry of the mobile login with the map the error handler passes.
 */
public final class MobileRetryAction implements Action1 {

    private final LoginPresenterImpl presenter;

    private MobileRetryAction(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LoginPresenterImpl presenter) {
        return new MobileRetryAction(presenter);
    }

    @Override
    public void call(Object postMap) {
        LoginPresenterImpl.callLoginWithMobileRequest(presenter, (Map) postMap);
    }
}
