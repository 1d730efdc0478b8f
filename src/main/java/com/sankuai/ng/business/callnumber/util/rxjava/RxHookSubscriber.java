/*
 * Adapts optional RxJava callbacks into an Observer: each event goes to its Consumer or Action if
 * one was given, and every failure is logged through Logger2. A throw from the next or complete
 * callback is rerouted into onError, which logs it and then hands it to the error callback. A
 * throw from the error callback is only logged, so no exception leaves this observer.
 */
package com.sankuai.ng.business.callnumber.util.rxjava;

import com.sankuai.ng.common.log.Logger2;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

// rx订阅者类，默认不处理异常，异常的话打印日志
// 如需进行自定义的处理，请继承该类，并根据自己的需要实现 （onNext，onError）中的一个或两个方法。
class RxHookSubscriber<T> implements Observer<T> {
    Consumer<? super T> onNextAction;
    Consumer<Throwable> onErrorAction;
    Action onCompleteAction;


    public RxHookSubscriber() {
    }

    public RxHookSubscriber(Consumer<? super T> onNextAction) {
        this.onNextAction = onNextAction;
    }

    public RxHookSubscriber(Consumer<? super T> onNextAction, Consumer<Throwable> onErrorAction) {
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
    }

    public RxHookSubscriber(Consumer<? super T> onNextAction, Consumer<Throwable> onErrorAction, Action onCompleteAction) {
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
    }

    @Override
    public void onNext(T t) {
        // Null items are skipped silently, as is every item when no next callback was set.
        if (onNextAction != null && t != null) {
            try {
                onNextAction.accept(t);
            } catch (Exception e) {
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // Logging comes before the null check, so an error is recorded even when no error callback
        // exists.
        Logger2.error(t);
        if (onErrorAction != null && t != null) {
            try {
                onErrorAction.accept(t);
            } catch (Exception e) {
                Logger2.error(e);
            }
        }
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // The Disposable is not kept, so this observer cannot cancel its own subscription.
        Logger2.log("RxHookSubscriber onSubscribe");
    }


    @Override
    public void onComplete() {
        if (onCompleteAction != null) {
            try {
                onCompleteAction.run();
            } catch (Exception e) {
                onError(e);
            }
        }
    }

}
