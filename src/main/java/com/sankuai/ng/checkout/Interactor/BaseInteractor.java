/*
 * Base for interactors that report to a Callback. It gathers RxJava subscriptions so that one
 * dispose() call cancels them all, and it logs ApiException details.
 */
package com.sankuai.ng.checkout.Interactor;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;

import io.reactivex.disposables.Disposable;

/**
 * 基类
 *
 */
public abstract class BaseInteractor<Callback extends InteractorCallback> implements IInteractor {

    /**
     * Holds every subscription passed to addDisposable. dispose() sets this field to null, so
     * addDisposable may only be called before dispose().
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    protected Callback callback;

    public BaseInteractor(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void dispose() {
        // The null check makes a second dispose() do nothing.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables = null;
        }
    }

    @Override
    public void handleError(ApiException apiException) {
        // A null exception is ignored; otherwise the error code, error message and exception
        // message are logged on separate lines.
        if (apiException != null) {
            Logger2.e(
                    BaseInteractor.class.getSimpleName(),
                    "[method = printErrorMessage] errorCode = " + apiException.getErrorCode() + "\n"
                            + "errorMessage = " + apiException.getErrorMsg() + "\n"
                            + "errorMessage = " + apiException.getMessage());
        }
    }

    @Override
    public void addDisposable(final Disposable disposable) {
        disposables.add(disposable);
    }
}
