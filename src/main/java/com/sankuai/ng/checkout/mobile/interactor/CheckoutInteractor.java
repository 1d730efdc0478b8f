/*
 * Loads an order through the order facade and hands the outcome to a subclass, driving a loading
 * indicator on the supplied callback. start takes the facade's current order number and delegates
 * to startCheckoutForOrder. That method shows loading, queries the order, moves results to the
 * Android main thread and routes them to the abstract onSuccess or onError. The subscription goes
 * to the callback, so its owner can dispose it.
 */
package com.sankuai.ng.checkout.mobile.interactor;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.Interactor.base.InteractorContract;
import com.sankuai.ng.checkout.common.ChangeDialogCallback;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.sdk.DealOperations;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class CheckoutInteractor<T extends CheckoutInteractor.CheckoutCallback> {

    /**
     * Taken from DealOperations once, at construction. Both the current order number and the order
     * query come from it.
     */
    protected OrderFacade orderService;

    public CheckoutInteractor() {
        this.orderService = DealOperations.getOrderFacade();
    }

    /**
     * 对当前订单进行结账
     *
     * @param callback
     */
    public void start(T callback) {
        this.startCheckoutForOrder(orderService.getCurrentOrderNo(), callback);
    }

    /**
     * 加载指定订单后进行结账
     *
     * @param checkoutOrderNumbers
     */
    public void startCheckoutForOrder(String checkoutOrderNumbers, T callback) {
        // A null callback fails here, before any loading is shown or any query is started.
        if (callback == null) {
            throw new RuntimeException("callback不能为空");
        }
        callback.showLoading(ResourceUtils.getString(R.string.nw_ck_loading));
        loadOrder(checkoutOrderNumbers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The callback holds the Disposable, so disposing it there stops any later
                        // onNext or onError from running.
                        callback.addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        // The loaded order is only cast and is not passed on; onSuccess receives
                        // just the order number.
                        onOrderLoaded((Order) o);
                    }

                    public void onOrderLoaded(@NonNull Order data) {
                        CheckoutInteractor.this.onSuccess(callback, checkoutOrderNumbers);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // Failures always report isReLink as false. Neither path calls hideLoading
                        // here, so the onSuccess and onError implementations must do it.
                        CheckoutInteractor.this.onError(callback, e, false, checkoutOrderNumbers);
                    }
                });

    }

    /**
     * The default queries by order number through orderService; a subclass may override how the
     * order is fetched.
     */
    protected Observable<Order> loadOrder(String orderNo) {
        return orderService.queryOrder(orderNo);
    }

    protected abstract void onSuccess(T callback, String checkoutOrderNumbers);

    protected abstract void onError(T callback, Throwable throwable, boolean isReLink, String checkoutOrderNumbers);

    public interface CheckoutCallback extends InteractorContract.Callback, ChangeDialogCallback {

        public void addDisposable(Disposable disposable);

        /**
         * 显示loading框
         */
        public void showLoading(String message);

        public void hideLoading();

    }

}
