/*
 * Drives the pad checkout sequence by filling the hooks of PaymentCheckInteractor with
 * pad-specific steps. Each hook starts one child interactor through runNext. That child's
 * completion callback then calls the next base hook: the service-fee stop-time check leads to
 * checkCashOnlyRule, the cash check leads to checkCashPayment, and the odd-change step leads to
 * onKeepAmountChanged, which queues the real checkout step. Every UI request from a child goes to
 * the one PadCheckoutListener, which the base class also receives. App mode, read from
 * IAppModeService, decides whether cash change and campaign checks apply.
 */
package com.sankuai.ng.checkout.pad.interactor;

import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.checkout.Interactor.base.ICheckoutInteractor;
import com.sankuai.ng.checkout.common.ChangeDialogCallback;
import com.sankuai.ng.checkout.mobile.interactor.MobileCheckPayBeforeCheckoutInteractor;
import com.sankuai.ng.checkout.mobile.interactor.PaymentCheckInteractor;
import com.sankuai.ng.checkout.mobile.interactor.ServiceFeeStopTimeInteractor;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.sjst.rms.ls.order.common.OrderOperateForceExecuteEnum;

public class PadCheckoutInteractor2 extends PaymentCheckInteractor {

    /**
     * The same object is passed to super; it is kept here so the anonymous callbacks can call the
     * pad-specific methods of PadCheckoutListener.
     */
    PadCheckoutListener listener;
    FragmentActivity activity;
    IAppModeService appModeService;
    /**
     * Passed unchanged to PadCheckoutStep3Interactor when the checkout step is built.
     */
    private TableTO table2;

    public PadCheckoutInteractor2(TableTO table2, FragmentActivity activity, PadCheckoutListener listener) {
        super(table2, listener);
        this.listener = listener;
        this.table2 = table2;
        this.activity = activity;
        // Looked up once, at construction. It can be null, which isAppMode treats as not app mode.
        this.appModeService = ServiceLocator.getService(IAppModeService.class);
    }

    @Override
    protected void checkPayRestrictions() {
        // First stage: when the stop-time check completes, control goes back to the base class
        // through checkCashOnlyRule.
        runNext(new ServiceFeeStopTimeInteractor(new ICheckoutInteractor.InteractorViewCallback() {
            @Override
            public void showMessage(String message) {
                listener.showMessage(message);
            }

            @Override
            public void onContinue() {
                checkCashOnlyRule();
            }
        }));
    }

    @Override
    protected void startCashCheck() {
        // The keep-amount flag is read from the listener when this stage is queued, not later when
        // it runs.
        runNext(new PadCheckoutInteractor(listener.isKeepAmountEnabled(), activity, new PadCheckoutInteractor.CheckoutView() {
            @Override
            public void onFailed(String message) {
                listener.onFailed(message);
            }

            @Override
            public void onComplete() {
                checkCashPayment();
            }

            @Override
            public void showDialog(String title, String cancelText, String positiveText, String negativeText, ChangeDialogCallback.PayDetailCallback callback) {
                listener.showDialog(title, cancelText, positiveText, negativeText, callback);
            }

            // Loading text goes through showMessage, because the listener has no separate loading
            // method.
            @Override
            public void showLoading(String message) {
                // 展示loading
                listener.showMessage(message);
            }

            @Override
            public void dismissLoading(String message) {
                listener.onFinish();
            }

            @Override
            public void onPayConfigLoaded(PaymentConfig payConfig) {
                listener.onPayConfig(payConfig);
            }
        }));
    }

    @Override
    protected void proceedToPay() {
        // A keep-amount choice continues to the checkout step. When cash change is unavailable,
        // the flow ends through onFinish and no checkout is started.
        runNext(new WaiterOddChangeInteractor(new WaiterOddChangeInteractor.WaiterOddView() {

            @Override
            public void onChangeResult(boolean keepAmount) {
                onKeepAmountChanged(keepAmount);
            }

            @Override
            public void onCashChangeUnavailable() {
                listener.onFinish();
            }

            // Cash change is offered only in app mode, and never when the app-mode service is
            // missing.
            @Override
            public boolean isCashChangeEnabled() {
                return isAppMode();
            }

            @Override
            public void showDialog(String title, String cancelText, String positiveText, String negativeText, ChangeDialogCallback.PayDetailCallback callback) {
                listener.showDialog(title, cancelText, positiveText, negativeText, callback);
            }
        }));
    }

    @Override
    protected void onKeepAmountChanged(boolean keepAmount) {
        // Queued with OPERATE_NORMAL. If the user confirms a forced checkout after a
        // repeat-operation error, the step queues a copy of itself with OPERATE_FORCE_BOTH.
        runNext(new PadCheckoutStep3Interactor(table2, keepAmount, OrderOperateForceExecuteEnum.NOT_FORCE_EXECUTE.getType(), new PadCheckoutStep3Interactor.CheckoutStepListener() {

            @Override
            public void acknowledge() {
                listener.onAcknowledge();
            }

            @Override
            public boolean isAppMode() {
                return PadCheckoutInteractor2.this.isAppMode();
            }

            @Override
            public void showError(String message) {
                listener.showMessage(message);
            }

            // The step calls onConfirm as soon as any checkout response or API error arrives; here
            // that is passed on as onCashOnly.
            @Override
            public void onConfirm() {
                listener.onCashOnly();
            }

            @Override
            public void onFailed(String message) {
                listener.onFailed(message);
            }

            @Override
            public void onCheckoutFailed() {
                listener.onCheckoutFailed();
            }

            @Override
            public void onFinish() {
                listener.onCheckoutDone();
            }

            @Override
            public void showOptionDialog(String message, String positiveText, String text, String negativeText, ChangeDialogCallback.PayDetailCallback callback) {
                listener.showOptionDialog(message, positiveText, text, negativeText, callback);
            }

            // Nothing advances on this completion; the flow ends through onFinish,
            // onCheckoutFailed or acknowledge instead.
            @Override
            public void onComplete() {
            }

            @Override
            public void showDialog(String title, String confirmText, String cancelText, String tag, ChangeDialogCallback.PayDetailCallback callback) {
                listener.showDialog(title,confirmText,cancelText,tag,callback);
            }
        }));
    }

    /**
     * Adapts the base pre-checkout pay check: handling an unfinished pay redirects through
     * onRedirect, and continuing hands control back to the base class through the given
     * ActionCallback's onDone.
     */
    @Override
    public MobileCheckPayBeforeCheckoutInteractor.PayCheckCallback createCheckStep(PaymentCheckInteractor.ActionCallback callback) {
        return new MobileCheckPayBeforeCheckoutInteractor.PayCheckCallback() {
            @Override
            public void onHandleUnDonePay() {
                listener.onRedirect();
            }

            @Override
            public void showDialog(String title, String confirmText, String cancelText, String tag, ChangeDialogCallback.PayDetailCallback callback1) {
                listener.showDialog(title, confirmText, cancelText, tag, callback1);
            }

            @Override
            public void continueCheckout() {
                callback.onDone();
            }
        };
    }

    /**
     * Campaign checks run only in app mode.
     */
    @Override
    protected boolean needsCampaignCheck() {
        return isAppMode();
    }

    /**
     * A missing service counts as not app mode, so callers never need their own null check.
     */
    private boolean isAppMode() {
        return appModeService == null ? false : appModeService.isWaiterMode();
    }

    /**
     * Adds pad-level events to the base payment-check callbacks. onFinish, onCheckoutDone,
     * onCheckoutFailed and onAcknowledge are the ways a checkout can end.
     */
    public interface PadCheckoutListener extends PaymentCheckInteractor.PaymentCheckCallback {

        void showOptionDialog(String message, String positiveText, String text, String negativeText, ChangeDialogCallback.PayDetailCallback callback);

        void onFinish();

        void onAcknowledge();

        void onRedirect();

        void onCheckoutFailed();

        void onCheckoutDone();

        void onPayConfig(PaymentConfig payConfig);
    }
}
