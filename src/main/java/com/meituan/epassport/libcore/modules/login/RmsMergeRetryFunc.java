package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.modules.login.model.AccountLoginInfo;

import java.util.Map;

import rx.functions.Func1;

/**
 * Second error function of the RMS chain: hands the error to handleAccountError, whose retry merges
 * extra parameters into the same post map.
 */
public final class RmsMergeRetryFunc implements Func1 {

    private final LoginPresenterImpl presenter;

    private final Map params;

    private final AccountLoginInfo info;

    private RmsMergeRetryFunc(LoginPresenterImpl presenter, Map params, AccountLoginInfo info) {
        this.presenter = presenter;
        this.params = params;
        this.info = info;
    }

    public static Func1 create(LoginPresenterImpl presenter, Map params, AccountLoginInfo info) {
        return new RmsMergeRetryFunc(presenter, params, info);
    }

    @Override
    public Object call(Object throwable) {
        return presenter.handleAccountError(this.params, this.info, (Throwable) throwable);
    }
}
