/*
 * 支付流程里 Observable.create 的发射帮助：流程只交出一个结果，发出结果（随即完成）或错误；
 * 下游已解除订阅时什么也不发，错误用 tryOnError 交出，不会变成无人接收的异常。
 */
package com.sankuai.ng.checkout.mobile.pay.rx;

import io.reactivex.ObservableEmitter;

public final class PayRxUtils {

    private PayRxUtils() {
    }

    public static <T> void onNext(ObservableEmitter<T> emitter, T value) {
        // Example: after one call sends a value, onComplete disposes the Observable.create
        // emitter, so a second call stops at this check and the stream carries at most one result.
        if (emitter == null || emitter.isDisposed()) {
            return;
        }
        // The value and the completion go out together, so these helpers cannot send a second
        // value on the same emitter.
        emitter.onNext(value);
        emitter.onComplete();
    }

    public static void onError(ObservableEmitter<?> emitter, Throwable throwable) {
        if (emitter == null || emitter.isDisposed()) {
            return;
        }
        // tryOnError covers a race in which the emitter terminates between the check above and
        // this call. In that case it returns false instead of passing the error to RxJavaPlugins'
        // global handler.
        emitter.tryOnError(throwable);
    }

    /**
     * From here on every method is an alias: value overloads forward to onNext and Throwable
     * overloads forward to onError, with identical behaviour.
     */
    public static <T> void onSuccess(ObservableEmitter<T> emitter, T value) {
        onNext(emitter, value);
    }

    public static <T> void success(ObservableEmitter<T> emitter, T value) {
        onNext(emitter, value);
    }

    public static <T> void emit(ObservableEmitter<T> emitter, T value) {
        onNext(emitter, value);
    }

    /**
     * The Throwable overload takes the error path; it does not emit the throwable as a value.
     */
    public static void emit(ObservableEmitter<?> emitter, Throwable throwable) {
        onError(emitter, throwable);
    }

    public static <T> void emitNext(ObservableEmitter<T> emitter, T value) {
        onNext(emitter, value);
    }

    public static <T> void emitResult(ObservableEmitter<T> emitter, T value) {
        onNext(emitter, value);
    }

    /**
     * Same split as emit: a Throwable argument ends the stream with an error.
     */
    public static void emitResult(ObservableEmitter<?> emitter, Throwable throwable) {
        onError(emitter, throwable);
    }

    public static <T> void emitValue(ObservableEmitter<T> emitter, T value) {
        onNext(emitter, value);
    }

    public static void emitError(ObservableEmitter<?> emitter, Throwable throwable) {
        onError(emitter, throwable);
    }

    public static void error(ObservableEmitter<?> emitter, Throwable throwable) {
        onError(emitter, throwable);
    }
}
