/*
 * Backs the quick payment settings view with a QuickPaymentTypeModel and keeps it in step with
 * configuration changes. On construction it subscribes to pay-related ConfigUpdateEvents on the
 * RxBus and asks the view to reload on each one. refreshView and togglePaymentType read the model
 * and push its lists to the attached view.
 */
package com.sankuai.ng.business.setting.biz.payment.quick;

import com.sankuai.ng.business.setting.common.interfaces.payment.PaymentType;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * 快捷支付方式Presenter
 */
public class QuickPaymentTypePresenterImpl extends BasePresenter<QuickPaymentTypeContract.QuickPaymentTypeView> implements QuickPaymentTypeContract.QuickPaymentTypePresenter {

    private static final String LOG_TAG = "QuickPaymentTypePresenter";

    private QuickPaymentTypeModel paymentTypeStore = new QuickPaymentTypeModel();

    private PublishSubject<ConfigUpdateEvent> configUpdateSubject;

    public QuickPaymentTypePresenterImpl() {
        subscribeConfigUpdates();
    }

    private void subscribeConfigUpdates() {
        // Only events that pass the ConfigUpdateEvent.PAY filter reach the observer, and they are
        // delivered on the main thread so the view can be called directly.
        RxBus.getInstance().toObservable(ConfigUpdateEvent.class)
                .filter(ConfigUpdateEvent.PAY)
                .observeOn(SchedulerUtils.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiObserver<ConfigUpdateEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base presenter's addDisposable so it is
                        // held with the presenter's other subscriptions rather than dropped.
                        QuickPaymentTypePresenterImpl.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(ConfigUpdateEvent result) {
                        onConfigUpdateEvent(result);
                    }

                    public void onConfigUpdateEvent(ConfigUpdateEvent event) {
                        // The model is not touched here; the presenter only calls the view's
                        // reloadPaymentTypes.
                        QuickPaymentTypePresenterImpl.this.getView().reloadPaymentTypes();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        Logger2.error(LOG_TAG, "ConfigUpdateEvent 监听错误" + e.getErrorMsg());
                    }
                });
    }

    @Override
    public void refreshView() {
        // Pushes both lists from the same model: the enabled quick-pay subset first, then the full
        // list.
        getView().showQuickPaymentTypes(paymentTypeStore.getEnabledQuickPaymentTypes());
        getView().showAllPaymentTypes(paymentTypeStore.getPaymentTypes());
    }

    @Override
    public void togglePaymentType(PaymentType paymentType) {
        paymentTypeStore.togglePaymentType(paymentType);
        // After a toggle only the full list is re-sent; the quick-pay list on screen changes on
        // the next refreshView.
        getView().showAllPaymentTypes(paymentTypeStore.getPaymentTypes());
    }

    @Override
    public List<PaymentType> getQuickPaymentTypes() {
        // Returns the same enabled quick-pay subset that refreshView passes to showQuickPaymentTypes.
        return paymentTypeStore.getEnabledQuickPaymentTypes();
    }
}
