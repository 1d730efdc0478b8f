/*
 * 优惠变化后重新支付前的准备：从本地服务重新载入当前订单（新的应收、支付），载入后 onFinished，失败 onFailed（带提示）。
 */
package com.sankuai.ng.checkout.Interactor;

import com.sankuai.ng.checkout.Interactor.base.BaseOrderInteractor;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.commonutils.Schedulers;

import io.reactivex.functions.Consumer;

/**
 * Reloads the current order through the inherited orderOperation on each run and reports to
 * ResultCallback on the main thread. The subscription is added to the base class, so dispose
 * cancels it.
 */
public class PayAgainInteractor extends BaseOrderInteractor {

    private final ResultCallback callback;

    public PayAgainInteractor(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onRun() {
        addDisposable(orderOperation.loadOrderByNoFlag(orderOperation.getCurrentOrderId(), 0, false)
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object order) throws Exception {
                        // The loaded value is ignored; onFinished runs once for each emission, and
                        // if the source completes without emitting, neither callback runs.
                        callback.onFinished();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An ApiException supplies its own error message; any other throwable
                        // passes getMessage(), which can be null.
                        callback.onFailed(throwable instanceof ApiException
                                ? ((ApiException) throwable).getErrorMsg() : throwable.getMessage());
                    }
                }));
    }

    @Override
    protected String getName() {
        return "PayAgainInteractor";
    }
}
