/*
 * Refreshes one cart item from the deal layer and reacts to the result. The fetch runs off the
 * main thread and its result comes back on the main thread. A non-empty set-meal stop-sale message
 * is shown as an alert, and the cart view is then cleared. Errors only get logged and leave the
 * view as it was. The subscription is handed to the view rather than kept here, so the handler
 * holds no state between calls.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.handler;

import com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.CartWaiterContract;
import com.sankuai.ng.business.shoppingcart.mobile.utils.ErrorPromptUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSelection;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.sdk.DealOperations;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

class FetchGoodsHandler implements GoodsHandler {

    @Override
    public void handle(IGoods goods, CartWaiterContract.CartView view) {
        // The list holds just this item's UUID, and the monitor wrapper tags the request with the
        // item's info for reporting.
        DealOperations.getInstance()
                .fetchGoods(Collections.singletonList(goods.getUUID()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(MonitorHelper.monitor("", new String[]{"goods", MonitorHelper.goodsInfo(goods)}))
                .subscribe(new ApiObserver<GoodsSelection>() {
                    @Override
                    public void onNext(@NonNull GoodsSelection result) {
                        onStopSaleResult(result);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // Errors already marked as handled are not logged a second time. No branch
                        // of this error path calls onClear, so the cart view keeps its state on
                        // failure.
                        if (!e.isHandle()) {
                            Logger2.error(e);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registers the subscription with the view through addDisposable instead
                        // of storing it in the handler.
                        view.addDisposable(d);
                    }

                    // Runs on the main thread because of observeOn, which the alert and onClear
                    // need.
                    public void onStopSaleResult(@NonNull GoodsSelection result) {
                        String msg = ErrorPromptUtils.buildSetMealStopSaleMessage(result);
                        if (!StringUtils2.isEmpty(msg)) {
                            ((CartWaiterContract.WaiterView) view.getView()).showAlert("", msg, "");
                        }
                        // Clears the view whether or not an alert was shown, so an item that is
                        // still on sale also ends the operation.
                        view.onClear();
                    }
                });
    }
}
