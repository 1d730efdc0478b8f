/*
 * Adapts RxJava 1 Subscriber events to callback objects: onNext, onError and onCompleted each
 * forward to an Action held in a public field, filled by one of the constructors or assigned
 * later. A null callback turns its event into a no-op, except errors, which are then written to
 * the log. An Exception thrown by the onNext callback is logged and routed through this class's
 * own onError, so it reaches the error callback instead of the emitting thread. Every method first
 * asks PatchProxy whether a patch covers it; if so the call is dispatched there and the body below
 * is skipped.
 */
package com.sankuai.erp.waiter.ng.tech.rx;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;

/**
 * 回调订阅者
 * 将订阅动作交给外界处理
 */
public class CallbackSubscriber<T> extends rx.Subscriber<T> {


    /**
     * Handed to every PatchProxy.isSupport and accessDispatch call in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * onNext事件回调
     */
    public rx.functions.Action1<? super T> onNextAction;

    /**
     * onError事件回调
     */
    public rx.functions.Action1<Throwable> onErrorAction;

    /**
     * onCompleted事件回调
     */
    public rx.functions.Action0 onCompletedAction;

    /**
     * Leaves all three callbacks null: values and completion are ignored and errors only logged,
     * unless the public fields are set before events arrive.
     */
    public CallbackSubscriber() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9127b82bfa4a48bb9480b5a0dde27904", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9127b82bfa4a48bb9480b5a0dde27904", new Class[0], Void.TYPE);
        }
    }

    /**
     * 创建订阅者
     *
     * @param onNextAction      next回调
     * @param onErrorAction     error回调
     * @param onCompletedAction complete回调
     */
    public CallbackSubscriber(rx.functions.Action1<? super T> onNextAction
            , rx.functions.Action1<Throwable> onErrorAction
            , rx.functions.Action0 onCompletedAction) {
        if (PatchProxy.isSupport(new Object[]{onNextAction, onErrorAction, onCompletedAction}, this, patchRedirect, false, "d6bd279916335de3a9554602a436120a", 4611686018427387904L, new Class[]{rx.functions.Action1.class, rx.functions.Action1.class, rx.functions.Action0.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onNextAction, onErrorAction, onCompletedAction}, this, patchRedirect, false, "d6bd279916335de3a9554602a436120a", new Class[]{rx.functions.Action1.class, rx.functions.Action1.class, rx.functions.Action0.class}, Void.TYPE);
            return;
        }
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompletedAction = onCompletedAction;
    }

    /**
     * 创建订阅者
     *
     * @param onNextAction next回调
     */
    public CallbackSubscriber(rx.functions.Action1<? super T> onNextAction) {
        // Error and completion callbacks stay null, so errors are only logged and completion is
        // ignored.
        if (PatchProxy.isSupport(new Object[]{onNextAction}, this, patchRedirect, false, "c0a7b6a3d37857212e498116e98b4a9a", 4611686018427387904L, new Class[]{rx.functions.Action1.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onNextAction}, this, patchRedirect, false, "c0a7b6a3d37857212e498116e98b4a9a", new Class[]{rx.functions.Action1.class}, Void.TYPE);
            return;
        }
        this.onNextAction = onNextAction;
    }

    /**
     * 创建订阅者
     *
     * @param onNextAction  next回调
     * @param onErrorAction error回调
     */
    public CallbackSubscriber(rx.functions.Action1<? super T> onNextAction
            , rx.functions.Action1<Throwable> onErrorAction) {
        // The completion callback stays null, so onCompleted does nothing.
        if (PatchProxy.isSupport(new Object[]{onNextAction, onErrorAction}, this, patchRedirect, false, "72ec117df0301e11836dbd16c0d11106", 4611686018427387904L, new Class[]{rx.functions.Action1.class, rx.functions.Action1.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onNextAction, onErrorAction}, this, patchRedirect, false, "72ec117df0301e11836dbd16c0d11106", new Class[]{rx.functions.Action1.class, rx.functions.Action1.class}, Void.TYPE);
            return;
        }
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;

    }

    @Override
    public void onNext(T t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, patchRedirect, false, "08058c708f714eefcc106c887c35e5e5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, patchRedirect, false, "08058c708f714eefcc106c887c35e5e5", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        if (onNextAction == null) {
            return;
        }
        //handle exception for safer action subscriber
        try {
            onNextAction.call(t);
        } catch (Exception e) {
            Logger.error("RxHook  onNext onError", e);
            // Calls this class's onError directly without unsubscribing, so later values still
            // reach onNext; with no error callback the same exception is logged twice, here and in
            // onError.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, patchRedirect, false, "efc6d1ee0dda91caaf97ea113966d73f", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, patchRedirect, false, "efc6d1ee0dda91caaf97ea113966d73f", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // With no error callback the throwable is logged and swallowed, never rethrown.
        if (onErrorAction == null) {
            Logger.error("RxHook onError", e);
            return;
        }
        // An exception thrown by the error callback itself is not caught here.
        onErrorAction.call(e);
    }

    @Override
    public void onCompleted() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c5bd801008e71261a3a6de5848e27d5a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c5bd801008e71261a3a6de5848e27d5a", new Class[0], Void.TYPE);
            return;
        }
        if (onCompletedAction == null) {
            return;
        }
        onCompletedAction.call();
    }
}
