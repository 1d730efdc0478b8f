package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.modules.login.model.AccountLoginInfo;

import java.util.Map;

import rx.functions.Action1;

/**
 * Retry of the RMS login after an error was handled, with the map the handler passes.
 */
public final class RmsRetryAction implements Action1 {

    private final LoginPresenterImpl presenter;

    private final AccountLoginInfo info;

    private RmsRetryAction(LoginPresenterImpl presenter, AccountLoginInfo info) {
        this.presenter = presenter;
        this.info = info;
    }

    public static Action1 create(LoginPresenterImpl presenter, AccountLoginInfo info) {
        return new RmsRetryAction(presenter, info);
    }

    @Override
    public void call(Object postMap) {
        presenter.retryLoginWithRms(info, (Map) postMap);
    }
}
