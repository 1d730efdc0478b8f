/*
 * Forwards each Boolean it receives, together with the rx.Subscriber given at construction, to
 * MemberPayRepository.emitBoolean, so a result from one stream can be delivered to that
 * subscriber.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Action passing the subscriber and a Boolean result to MemberPayRepository.
 */
public final class  SubscriberNotifyAction implements Action1 {

    /**
     * Every call targets this one subscriber.
     */
    private final rx.Subscriber subscriber;


    public SubscriberNotifyAction(rx.Subscriber subscriber) {
        super();
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "78bf460bcf006d2bf4e7b2ccdec9db45", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "78bf460bcf006d2bf4e7b2ccdec9db45", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A null value passes the Boolean cast unchanged, while any non-Boolean value throws
            // ClassCastException.
            MemberPayRepository.emitBoolean(this.subscriber, (Boolean) value);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
