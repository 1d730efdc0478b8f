/*
 * Base of the member pay commands: execute just returns the stream each subclass builds in
 * createObservable, and subclasses can show a toast through showMessage.
 */
package com.sankuai.ng.business.mobile.member.pay.command;

import com.sankuai.ng.commonutils.ToastUtils;

import io.reactivex.Observable;

/**
 * Description: 会员支付命令，封装了会员支付相关的业务逻辑
 */
public abstract class PayCommand<T> {
    public Observable<T> execute() {
        return createObservable();
    }

    protected final void showMessage(String message){
        ToastUtils.show(message);
    }

    protected abstract Observable<T> createObservable();

    public abstract String getDescription();
}
