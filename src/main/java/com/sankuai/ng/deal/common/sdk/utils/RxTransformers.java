/*
 * 点餐 SDK 的 Rx 变换：composeSchedulers 在 io 线程订阅、主线程接收；loadingTransformer 在 io 线程订阅；
 * applyLoading 不换线程。showLoading 为 true 时订阅即弹出全局加载框，结束（完成、出错或取消）时收起。
 */
package com.sankuai.ng.deal.common.sdk.utils;

import com.sankuai.ng.common.widget.mobile.dialog.LoadingDialogHelper;
import com.sankuai.ng.commonutils.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class RxTransformers {

    private RxTransformers() {
    }

    public static <T> ObservableTransformer<T, T> composeSchedulers(final boolean showLoading) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Upstream work is subscribed on the io scheduler and results are delivered on the
                // main thread. The loading dialog wraps the chain after both scheduler changes.
                return withLoading(upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(Schedulers.mainThread()), showLoading);
            }
        };
    }

    public static <T> ObservableTransformer<T, T> loadingTransformer(final boolean showLoading) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // There is no observeOn, so downstream also receives items on the io thread.
                return withLoading(upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()), showLoading);
            }
        };
    }

    public static <T> ObservableTransformer<T, T> applyLoading(final boolean showLoading) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return withLoading(upstream, showLoading);
            }
        };
    }

    private static <T> Observable<T> withLoading(Observable<T> upstream, boolean showLoading) {
        // With the flag false the stream is returned untouched.
        if (!showLoading) {
            return upstream;
        }
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the subscribing thread.
        // doFinally runs once per subscription after completion, error or dispose, so each show is
        // matched by exactly one dismiss.
        return upstream.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                LoadingDialogHelper.showLoading();
            }
        }).doFinally(new Action() {
            @Override
            public void run() {
                LoadingDialogHelper.dismissLoading();
            }
        });
    }
}
