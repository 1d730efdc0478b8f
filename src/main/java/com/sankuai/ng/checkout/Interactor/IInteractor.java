/*
 * 交互器接口：收集订阅、统一处理接口异常，dispose 时一并取消。
 */
package com.sankuai.ng.checkout.Interactor;

import com.sankuai.ng.common.network.exception.ApiException;

import io.reactivex.disposables.Disposable;

/**
 * Lifecycle contract for interactors: subscriptions are added as work starts, API errors go to
 * handleError, and dispose cancels everything that was added.
 */
public interface IInteractor {

    void dispose();

    void handleError(ApiException apiException);

    void addDisposable(Disposable disposable);
}
