/*
 * An rx Action1 for the error side of a stream: each Throwable it receives is passed, along with
 * the subscriber captured at construction, to NetTypeUtils.onOkHttpError.
 */
package com.sankuai.erp.waiter.ng.tech.net.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 错误订阅处理动作。
 *
 */
public final class ErrorSubscriberAction implements Action1 {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Target rx.Subscriber, fixed at construction and passed to the error handler each time.
     */
    private final rx.Subscriber subscriber;

    public ErrorSubscriberAction(rx.Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object o) {
        if(PatchProxy.isSupport(new Object[]{o},this,quickRedirect,false,"062728d5e5e7af18afd147da541a4a62",4611686018427387904L,new Class[]{Object.class},void.class)) {
            PatchProxy.accessDispatch(new Object[]{o},this,quickRedirect,false,"062728d5e5e7af18afd147da541a4a62",new Class[]{Object.class},void.class);
            return;
        }
        // The cast accepts only a Throwable or null. Anything else fails with ClassCastException
        // before onOkHttpError is reached.
        NetTypeUtils.onOkHttpError(subscriber, (Throwable) o);
    }
}
