/*
 * Runs the Observable returned by a callback's getObservable() through a scheduler from
 * rx.schedulers.c, the Android main-thread scheduler and a NotifySubscribeAction built from this
 * wrapper. It then forwards completion, errors and items to the callback's onCompleted, onFailed
 * and onNext. The callback given to create() is the only state, and it is read again on each call.
 */
package com.meituan.epassport.core;

import rx.android.schedulers.AndroidSchedulers;
import rx.e;
import rx.l;
import rx.m;

/**
 * Des: 在后台线程订阅回调提供的 Observable，并在主线程把结果交给回调
 */
public class ObservableWrapper<T> {

    public interface ObservableCallback<U> {
        e<U> getObservable();

        void onNext(U data);

        void onFailed(Throwable e);

        void onCompleted();

        void onSubscribe();
    }

    private ObservableCallback<T> source;

    private ObservableWrapper(ObservableCallback<T> source) {
        this.source = source;
    }

    public static <V> ObservableWrapper<V> create(ObservableCallback<V> callback) {
        return new ObservableWrapper<>(callback);
    }

    public m subscribe() {
        // With no callback there is nothing to subscribe, so the caller gets null instead of a
        // subscription handle.
        if (source == null) {
            return null;
        }

        return source
                .getObservable()
                .d(rx.schedulers.c.e())
                .a(AndroidSchedulers.mainThread())
                .b(NotifySubscribeAction.create(this))
                .b(new l<T>() {
                    @Override
                    public void onCompleted() {
                        source.onCompleted();
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        source.onFailed(throwable);
                    }

                    @Override
                    public void onNext(final T kInfo) {
                        source.onNext(kInfo);
                    }
                });
    }

    final void notifySubscribe() {
        source.onSubscribe();
    }

}
