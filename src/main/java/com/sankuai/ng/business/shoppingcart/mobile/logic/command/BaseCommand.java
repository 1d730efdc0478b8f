/*
 * Abstract base for shopping-cart commands: each subclass builds its RxJava Single in
 * createObservable, and callers run it through execute, which returns that Single unchanged. Every
 * instance reads cart state through its own OrderCartReader created at construction, and
 * subclasses also supply a description and a monitoring action.
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.command;

import com.sankuai.ng.business.shoppingcart.mobile.model.CartReader;
import com.sankuai.ng.business.shoppingcart.mobile.model.OrderCartReader;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;

import io.reactivex.Single;

/**
 * 命令
 */
public abstract class BaseCommand<T> {
    private final CartReader model;

    protected BaseCommand() {
        // A fresh reader per command; subclasses reach cart state only through getModel.
        this.model = new OrderCartReader();
    }

    protected CartReader getModel() {
        return model;
    }

    public abstract String getDescription();

    protected abstract Single<T> createObservable();

    /**
     * 上报数据
     *
     * @return 上报监控事件
     */
    public abstract MonitorHelper.Actions getAction();

    public Single<T> execute() {
        return createObservable();
    }

    /**
     * 用户提示消息
     *
     * @param msg 消息内容
     */
    protected final void showMessage(final String msg) {
        ToastUtils.show(msg);
    }

}
