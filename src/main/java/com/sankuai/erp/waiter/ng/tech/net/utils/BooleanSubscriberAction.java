/*
 * An rx Action1 that forwards each emitted Boolean, together with the rx.Subscriber given at
 * construction, to NetTypeUtils.onOkHttpResult.
 */
package com.sankuai.erp.waiter.ng.tech.net.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 布尔订阅处理动作。
 *
 */
public final class BooleanSubscriberAction implements Action1 {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Target rx.Subscriber, fixed at construction and passed along with each value.
     */
    private final rx.Subscriber subscriber;

    public BooleanSubscriberAction(rx.Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object o) {
        if(PatchProxy.isSupport(new Object[]{o},this,quickRedirect,false,"9d6e1454c5ee5dfa39e027c4be0bace0",4611686018427387904L,new Class[]{Object.class},void.class)) {
            PatchProxy.accessDispatch(new Object[]{o},this,quickRedirect,false,"9d6e1454c5ee5dfa39e027c4be0bace0",new Class[]{Object.class},void.class);
            return;
        }
        // The cast accepts only Boolean or null. Any other type throws ClassCastException before
        // onOkHttpResult runs.
        NetTypeUtils.onOkHttpResult(subscriber, (Boolean) o);
    }
}
