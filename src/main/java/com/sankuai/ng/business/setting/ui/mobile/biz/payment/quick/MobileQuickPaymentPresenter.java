/*
 * Drives the mobile quick-payment settings view from the shared helper. Construction marks the
 * init view as shown, so shouldShowGuide returns false from then on. It also subscribes to pay
 * config updates, so each update triggers refreshView on Schedulers.scheduler().
 */
package com.sankuai.ng.business.setting.ui.mobile.biz.payment.quick;

import com.sankuai.ng.business.setting.biz.payment.quick.QuickPaymentTypeContract;
import com.sankuai.ng.business.setting.common.interfaces.payment.PaymentType;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MobileQuickPaymentPresenter extends BasePresenter<QuickPaymentTypeContract.QuickPaymentTypeView>
        implements QuickPaymentTypeContract.QuickPaymentTypePresenter {

    private MobileQuickPaymentTypeHelper paymentTypeHelper;

    public MobileQuickPaymentPresenter() {
        paymentTypeHelper = MobileQuickPaymentTypeHelper.getInstance();
        paymentTypeHelper.markInitViewShown();
        bindConfigUpdates();
    }

    private void bindConfigUpdates() {
        addSubscription(RxBus.getDefault().toObservable(ConfigUpdateEvent.class)
                .filter(ConfigUpdateEvent.PAY)
                .observeOn(Schedulers.scheduler())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object object) throws Exception {
                        onConfigUpdated((ConfigUpdateEvent) object);
                    }

                    public void onConfigUpdated(ConfigUpdateEvent event) {
                        refreshView();
                    }
                }));
    }

    @Override
    public void refreshView() {
        // The first call reloads and persists, so the second read of stored entries already
        // reflects that reload. Swapping the two lines would show the previously stored list.
        getView().showQuickPaymentTypes(paymentTypeHelper.getQuickPaymentTypesForDisplay());
        getView().showAllPaymentTypes(paymentTypeHelper.getSavedQuickPaymentTypes());
    }

    @Override
    public void togglePaymentType(PaymentType paymentType) {
        // No reload follows the toggle, so the view gets the raw stored list, and the quick-pay
        // cap is applied only at the next refreshView.
        paymentTypeHelper.saveQuickPayment(paymentType);
        getView().showAllPaymentTypes(paymentTypeHelper.getSavedQuickPaymentTypes());
    }

    @Override
    public List<PaymentType> getQuickPaymentTypes() {
        return paymentTypeHelper.getSavedQuickPaymentTypes();
    }
}
