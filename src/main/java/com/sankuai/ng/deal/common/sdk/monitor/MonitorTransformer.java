/*
 * 给一次点餐操作（Observable / Single）记监控：成功时记一条结果，失败时连同异常记一条，错误照常传给下游。
 */
package com.sankuai.ng.deal.common.sdk.monitor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Consumer;

/**
 * Implements both transformer interfaces, so one instance can be passed to compose on an
 * Observable or a Single.
 */
public class MonitorTransformer<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T> {

    /**
     * Template whose action and desc are copied into every result log. The template itself is
     * never reported.
     */
    private final MonitorBuilder builder;

    private MonitorTransformer(MonitorBuilder builder) {
        this.builder = builder;
    }

    public static <T> MonitorTransformer<T> of(MonitorBuilder builder) {
        return new MonitorTransformer<>(builder);
    }

    private final Consumer<T> onSuccess = new Consumer<T>() {
        @Override
        public void accept(T t) {
            // Uses a new builder per emission, so the template's params, timing and error never
            // reach this log. On an Observable this runs for every item: three items log three
            // success lines.
            new MonitorBuilder().action(builder.getAction()).desc(builder.getDesc() + " 成功").report();
        }
    };

    private final Consumer<Throwable> onError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            // Only observes the failure; the same throwable still reaches downstream subscribers.
            new MonitorBuilder().action(builder.getAction()).desc(builder.getDesc() + " 失败").error(throwable).report();
        }
    };

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // An Observable that completes without emitting anything produces no success log.
        return upstream.doOnNext(onSuccess).doOnError(onError);
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.doOnSuccess(onSuccess).doOnError(onError);
    }
}
