/*
 * Loads the current order for checkout and reports the outcome to an OrderLoadInteractor.Callback.
 * For dine-in orders the order is fetched by its number. The work is subscribed on
 * io.reactivex.schedulers.Schedulers.io() and results arrive on the main thread, where the callback
 * learns of success or failure. On completion the presenter disposes itself, so an instance is
 * meant for a single load.
 */
package com.sankuai.ng.checkout.Interactor;

import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.sdk.DealOperations;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class CheckoutPresenter extends BaseInteractor<OrderLoadInteractor.Callback>
        implements OrderLoadInteractor {

    /**
     * Resolved once in the constructor; it supplies the current order number, the dine-in flag and
     * the loading calls.
     */
    private OrderFacade orderOperation;


    public CheckoutPresenter(OrderLoadInteractor.Callback callback) {
        super(callback);
        orderOperation = DealOperations.getOrderFacade();
    }


    /**
     * 加载账单相关数据
     */
    @Override
    public void loadOrder() {
        String orderNo = orderOperation.getCurrentOrderNo();
        Observable<Order> orderObservable;
        if (orderOperation.isDineIn()) {
            orderObservable = orderOperation.getOrderByNo(orderNo);
        } else {
            // deleteOrder deletes nothing: it reloads the whole order from the local service and
            // stores it as the current order.
            orderObservable = orderOperation.deleteOrder(orderNo);
        }
        orderObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<Order>() {
                    @Override
                    public void onNext(Order order) {
                        // Both the success and the failure path clear the message with "" before
                        // reporting the load result.
                        callback.showMessage("");
                        callback.onOrderLoaded(true);
                    }

                    @Override
                    public void onApiError(ApiException apiException) {
                        // The error is logged before the callback hears of the failure.
                        handleError(apiException);
                        callback.showMessage("");
                        callback.onOrderLoaded(false);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registered so that an earlier dispose() of this presenter cancels the
                        // load.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs only on completion and cancels every subscription this presenter
                        // added. An API error skips this step.
                        CheckoutPresenter.this.dispose();
                    }
                });
    }
}
