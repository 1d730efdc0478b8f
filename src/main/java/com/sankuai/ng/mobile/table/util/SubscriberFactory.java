/*
 * Static factory for the logging subscribers in this package: createRxSubscriber builds RxJava 1
 * Subscribers as RxHookSubscriber, and createObserver builds RxJava 2 Observers as RxHookObserver.
 * Each overload sets the callbacks it does not take to null. With a null error callback, errors
 * are only logged, not passed on.
 */
package com.sankuai.ng.mobile.table.util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

public final class SubscriberFactory {
    //工具类不允许实例化
    private SubscriberFactory() {

    }

    public static <T> Subscriber<T> createRxSubscriber(Action1<? super T> onNextAction, Action1<Throwable> onErrorAction, Action0 onCompleteAction) {
        return new RxHookSubscriber<>(onNextAction, onErrorAction, onCompleteAction);
    }

    public static <T> Subscriber<T> createRxSubscriber(Action1<? super T> onNextAction, Action1<Throwable> onErrorAction) {
        return new RxHookSubscriber<>(onNextAction, onErrorAction);
    }

    public static <T> Subscriber<T> createRxSubscriber(Action1<? super T> onNextAction) {
        return new RxHookSubscriber<>(onNextAction);
    }

    public static <T> Subscriber<T> createRxSubscriber() {
        return new RxHookSubscriber<>();
    }

    /**
     * The four-argument form is the only one that receives the Disposable. With the shorter
     * overloads onSubscribe does nothing, so callers that need to cancel must use this form.
     */
    public static <T> Observer<? super T> createObserver(Consumer<? super T> onNextConsumer, Consumer<? super Throwable> onErrorConsumer, Action onCompleteAction, Consumer<? super Disposable> onSubscribeConsumer) {
        return new RxHookObserver<>(onNextConsumer, onErrorConsumer, onCompleteAction, onSubscribeConsumer);
    }

    public static <T> Observer<? super T> createObserver(Consumer<? super T> onNextConsumer, Consumer<? super Throwable> onErrorConsumer, Action onCompleteAction) {
        return new RxHookObserver<>(onNextConsumer, onErrorConsumer, onCompleteAction);
    }
    public static <T> Observer<? super T> createObserver(Consumer<? super T> onNextConsumer, Consumer<? super Throwable> onErrorConsumer) {
        return new RxHookObserver<>(onNextConsumer, onErrorConsumer);
    }

    public static <T> Observer<? super T> createObserver(Consumer<? super T> onNextConsumer) {
        return new RxHookObserver<>(onNextConsumer);
    }

    /**
     * All callbacks are null, so values and completion are ignored and errors are only logged.
     */
    public static <T> Observer<? super T> createEmptyObserver() {
        return new RxHookObserver<>();
    }

}
