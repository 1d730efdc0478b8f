/*
 * RxJava 2 Observer that forwards each signal to optional callbacks and turns failures in those
 * callbacks into onError calls instead of letting them propagate. onError swallows anything the
 * error consumer throws and logs its message, so a failing handler does not reach the caller. The
 * Disposable from onSubscribe is not stored; only onSubscribeConsumer sees it, so this class
 * cannot dispose the stream itself.
 */
package com.sankuai.ng.mobile.table.util;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.mobile.table.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * RxHook的默认处理类
 * 注意这里的onError并不是直接捕获错误，捕获错误之后会本RxHookObserver统一处理
 *
 * @param <T> T
 */
class RxHookObserver<T> implements Observer<T> {

    private static final String TAG = "RxHookSubscriber2";
    private Consumer<? super T> onNextConsumer;
    private Consumer<? super Throwable> onErrorConsumer;
    private Action onCompleteAction;
    private Consumer<? super Disposable> onSubscribeConsumer;

    public RxHookObserver() {
    }

    public RxHookObserver(Consumer<? super T> onNextConsumer) {
        this.onNextConsumer = onNextConsumer;
    }

    public RxHookObserver(Consumer<? super T> onNextConsumer, Consumer<? super Throwable> onErrorConsumer) {
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
    }

    public RxHookObserver(Consumer<? super T> onNextConsumer, Consumer<? super Throwable> onErrorConsumer,
                          Action onCompleteAction) {
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
    }

    public RxHookObserver(Consumer<? super T> onNextConsumer, Consumer<? super Throwable> onErrorConsumer,
                          Action onCompleteAction, Consumer<? super Disposable> onSubscribeConsumer) {
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeConsumer = onSubscribeConsumer;
    }

    @Override
    public void onNext(T data) {

        if (onNextConsumer != null) {
            try {
                onNextConsumer.accept(data);
            } catch (Exception e) {
                // A consumer failure takes the same error path as upstream errors, so
                // onErrorConsumer cannot tell the two apart.
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            // With no error consumer the throwable is only logged and never reaches the caller.
            if (onErrorConsumer == null) {
                Logger2.error(TAG, "RxHook2 onError:{}", e);
            } else {
                onErrorConsumer.accept(e);
            }

        } catch (Throwable throwable) {
            //保证界面不会随着一个异常而导致重启
            Logger2.error(ErrorMessageUtils.getErrorMessage(throwable));
        }
    }

    @Override
    public void onComplete() {
        try {
            if (onCompleteAction != null) {
                onCompleteAction.run();
            }
        } catch (Exception e) {
            // A failing completion action is reported through onError, so the error consumer can
            // run after completion has begun.
            onError(e);
        }
    }


    @Override
    public void onSubscribe(Disposable disposable) {
        try {
            if (onSubscribeConsumer != null) {
                onSubscribeConsumer.accept(disposable);
            }
        } catch (Exception e) {
            // A failing subscribe consumer is reported through onError before any value has been
            // delivered.
            onError(e);
        }
    }


}
