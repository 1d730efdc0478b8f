/*
 * RxJava 1 Subscriber that routes each signal to optional actions and keeps exceptions thrown by
 * those actions from propagating. An exception from the next-action is logged and sent to onError.
 * onError catches anything the error action throws and logs its message.
 */
package com.sankuai.ng.mobile.table.util;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.mobile.table.ErrorMessageUtils;

import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * RxHook的默认处理类
 * 注意这里的onError并不是直接捕获错误，捕获错误之后会本RxHookSubscriber统一处理
 *
 * @param <T> T
 */
class RxHookSubscriber<T> extends Subscriber<T> {

    private static final String TAG = "RxHookSubscriber";
    Action1<? super T> onNextAction;
    Action1<Throwable> onErrorAction;
    Action0 onCompletedAction;

    public RxHookSubscriber() {
    }

    public RxHookSubscriber(Action1<? super T> onNextAction) {
        this.onNextAction = onNextAction;
    }

    public RxHookSubscriber(Action1<? super T> onNextAction, Action1<Throwable> onErrorAction) {
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
    }

    public RxHookSubscriber(Action1<? super T> onNextAction, Action1<Throwable> onErrorAction, Action0 onCompletedAction) {
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompletedAction = onCompletedAction;
    }

    @Override
    public void onNext(T data) {

        if (onNextAction != null) {
            try {
                onNextAction.call(data);
            } catch (Exception e) {
                Logger2.error(TAG, "RxHook  onNext onError :{}", e);
                // The error action thus receives failures of the next-action as well as upstream
                // errors. Only Exception is caught here, so an Error thrown by the next-action
                // still propagates.
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (onErrorAction == null) {
                Logger2.error(TAG, "RxHook onError:{}", e);
            } else {
                onErrorAction.call(e);
            }

        } catch (Throwable throwable) {
            //保证界面不会随着一个异常而导致重启
            Logger2.error(ErrorMessageUtils.getErrorMessage(throwable));
        }
    }

    @Override
    public void onCompleted() {
        // Unlike onNext, an exception from the completed-action is not caught here and propagates
        // to whoever called onCompleted.
        if (onCompletedAction != null) {
            onCompletedAction.call();
        }
    }
}
