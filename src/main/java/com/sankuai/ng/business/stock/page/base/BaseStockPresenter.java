/*
 * Base presenter for stock pages that ties event subscriptions to the presenter's list of
 * disposables. unregisterEvents clears every tracked subscription, and each Disposable added is
 * first wrapped in a DisposableWrapper. Subclasses override registerEvents, call super, and then
 * subscribe.
 */
package com.sankuai.ng.business.stock.page.base;

import com.sankuai.ng.business.stock.page.pem.PermissionPresenter;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.commonutils.rx.DisposableWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 库存管理公共业务处理
 *
 * @param <V>
 */
public abstract class BaseStockPresenter<V extends MvpView> extends PermissionPresenter<V>
        implements StockPageContract.BaseView<V> {


    @Override
    public void registerEvents() {

    }

    @Override
    public void unregisterEvents() {
        // Disposes everything registered through addDisposable, which is how subclasses end their
        // event subscriptions.
        clearDisposables();
    }


    /**
     * Returns a new transformer on each call: upstream work is subscribed on Schedulers.io() and
     * results are delivered on RxSchedulers.mainThread().
     */
    public static <T> ObservableTransformer<T, T> ioMainTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread());
            }
        };
    }


    @Override
    public synchronized void addDisposable(Disposable disposable) {
        // Synchronized so that concurrent subscriptions cannot add to the parent list at the same
        // time.
        super.addDisposable(new DisposableWrapper(disposable));
    }
}
