/*
 * Decides whether the current order still has an enabled, unconfirmed service fee, and if it does,
 * asks the order facade to refresh the order time before checkout continues. The flow starts in
 * confirm(): it calls isConfirmed(), reads the order number, version and current time, subscribes
 * on the main thread, and reports through callback.onResult exactly once per path. Every path
 * reports: a successful refresh reports true, while a failed refresh or nothing to refresh reports
 * false. Subscriptions are registered with addDisposable so the base interactor can track them.
 */
package com.sankuai.ng.checkout.mobile.interactor;

import com.sankuai.ng.checkout.Interactor.BaseInteractor;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.deal.data.sdk.util.ServiceFeeUtils;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ServiceFeeInteractor extends BaseInteractor<CheckoutStep.CheckoutStepListener> implements CheckoutStep {
    private final String logTag = ServiceFeeInteractor.class.getSimpleName();
    /**
     * Fetched once when the interactor is built and shared by isConfirmed, confirm and
     * getOrderVersion.
     */
    private OrderFacade orderOperations = DealOperations.getOrderFacade();

    public ServiceFeeInteractor(CheckoutStep.CheckoutStepListener listener) {
        super(listener);
        // The listener is also kept in callback, which every result and error path below reports
        // through.
        this.callback = listener;
    }

    /**
     * 存在待确认的服务费时返回 true
     */
    @Override
    public boolean isConfirmed() {
        // Dine-in orders always yield false, so confirm() skips the refresh and reports false at
        // once.
        if (orderOperations.isDineIn()) {
            return false;
        }
        List<OrderServiceFee> orderServiceFees = orderOperations.getServiceFees(true);
        if (CollectionUtils2.isEmpty(orderServiceFees)) {
            return false;
        }
        // Null entries and disabled fees are skipped; the first enabled fee that is not yet
        // confirmed returns true. For fees [disabled, enabled+confirmed, enabled+unconfirmed] the
        // result is true.
        for (OrderServiceFee fee : orderServiceFees) {
            if (fee != null && ServiceFeeUtils.isEnabled(fee)) {
                if (!ServiceFeeUtils.isConfirmed(fee)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void confirm() {
        if (isConfirmed()) {
            String orderNo = orderOperations.getCurrentOrderNo();
            // The refresh sends the order number, this version (0 when no order is loaded) and the
            // device's current time.
            int orderVer = getOrderVersion();
            long orderNewTime = TimeManager.getInstance().currentTimeMillis() ;

            DealOperations.getOrderFacade().refreshOrderTime(orderNo, orderVer, orderNewTime)
                    .observeOn(SchedulerUtils.mainThread())
                    .subscribe(new Observer<Integer>() {

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(@NonNull Integer version) {
                            onSuccess(version);
                        }

                        public void onSuccess(@NonNull Integer version) {
                            // An empty message is passed before reporting success so any earlier
                            // error text is cleared.
                            callback.showError("");
                            onFeeHandled(true);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Logger2.error(logTag, "[method = onError] " + e.toString());
                            if (e instanceof ApiException) {
                                // When the ApiException says it was already handled, an empty
                                // message is shown; otherwise its own error message is shown. A
                                // non-API failure also shows an empty message.
                                callback.showError(((ApiException) e).isHandle() ? "" : ((ApiException) e).getErrorMsg());
                            } else {
                                callback.showError("");
                            }
                            onFeeHandled(false);
                        }

                        @Override
                        public void onComplete() {
                            dispose();
                        }
                    });
        } else {
            // With no pending fee the step reports false without any network call.
            onFeeHandled(false);
        }
    }

    private int getOrderVersion() {
        // Falls back to 0 when the facade or its current order is null.
        return orderOperations != null && orderOperations.getCachedOrder() != null ? orderOperations.getCachedOrder().getOrderVersion() : 0;
    }


    private void onFeeHandled(boolean res) {
        callback.onResult(res);
    }

}
