/*
 * Adapts a boolean ResultCallback to an rx.Subscriber by passing the subscriber captured at
 * construction, together with each boolean result, on to XmUserIdFetcher.onUserIdChecked.
 */
package com.sankuai.erp.waiter.ng.tech.net.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.tech.net.xm.callback.ResultCallback;

/**
 * 布尔值转发器。
 *
 */
public final class BooleanForwarder implements ResultCallback {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Being final, this field can't be reassigned, so every onResult on one instance reaches the
     * same subscriber.
     */
    private final rx.Subscriber subscriber;

    public BooleanForwarder(rx.Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onResult(boolean result) {
        // When PatchProxy reports a patch for this method, the boolean is boxed as a Byte (1 for
        // true, 0 for false) and dispatched to the patch, and the forwarding below is skipped.
        if(PatchProxy.isSupport(new Object[]{new Byte(result?(byte)1:(byte)0)},this,quickRedirect,false,"3fea697ab78831ff962042155a6c5483",4611686018427387904L,new Class[]{boolean.class},void.class)) {
             PatchProxy.accessDispatch(new Object[]{new Byte(result?(byte) 1 : (byte) 0)},this,quickRedirect,false,"3fea697ab78831ff962042155a6c5483",new Class[]{boolean.class},void.class);
             return;
        }
        // Hands the raw result, together with the rx.Subscriber from construction, to
        // XmUserIdFetcher.onUserIdChecked.
        XmUserIdFetcher.onUserIdChecked(subscriber, result);
    }
}
