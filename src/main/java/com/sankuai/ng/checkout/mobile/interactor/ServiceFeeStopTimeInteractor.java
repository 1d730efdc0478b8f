/*
 * Wraps ServiceFeeInteractor as a step whose confirm call decides what happens next. When the
 * step's result is unsuccessful, checkout continues at once through onContinue. When it is
 * successful, runNext is called with a wrapper that forwards messages and continue requests to the
 * same callback. Messages from the step itself are passed straight through.
 */
package com.sankuai.ng.checkout.mobile.interactor;

import com.sankuai.ng.checkout.Interactor.ViewCallbackWrapper;
import com.sankuai.ng.checkout.Interactor.base.BaseMobileInteractor;
import com.sankuai.ng.checkout.Interactor.base.ICheckoutInteractor.InteractorViewCallback;

public class ServiceFeeStopTimeInteractor extends BaseMobileInteractor {

    /**
     * Field initializers run before the constructor body, so this listener exists when it is
     * passed to ServiceFeeInteractor. It reads callback only when invoked, by which time the
     * constructor has set it.
     */
    private CheckoutStep.CheckoutStepListener innerListener = new CheckoutStep.CheckoutStepListener() {
        @Override
        public void onResult(boolean isSuccess) {
            // An unsuccessful result skips runNext and continues directly.
            if (!isSuccess) {
                callback.onContinue();
            } else {
                runNext(new ViewCallbackWrapper(new InteractorViewCallback() {
                    @Override
                    public void showMessage(String msg) {
                        callback.showMessage(msg);
                    }

                    @Override
                    public void onContinue() {
                        callback.onContinue();
                    }
                }));
            }
        }

        @Override
        public void showMessage(String msg) {
            callback.showMessage(msg);
        }
    };
    //checkstep of stop time
    private CheckoutStep stopTimer;
    InteractorViewCallback callback;

    public ServiceFeeStopTimeInteractor(final InteractorViewCallback callback) {
        this.callback = callback;
        attachView(callback);
        // The step is created after callback is assigned and attached, so any listener call it
        // makes can reach the view.
        stopTimer  = new ServiceFeeInteractor(innerListener);
    }

    @Override
    protected void onRun() {
        // Only starts the step. All results arrive later through innerListener.
        stopTimer.confirm();
    }

    @Override
    protected String getTag() {
        return "Checkout_MobileServiceFeeStopTimeInteractor";
    }
}
