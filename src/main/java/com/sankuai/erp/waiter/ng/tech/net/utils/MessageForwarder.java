/*
 * A StringCallback that relays each string result, along with the rx.Subscriber fixed at
 * construction, to NetTypeUtils.onXmUserIdFetched.
 */
package com.sankuai.erp.waiter.ng.tech.net.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.component.devicesdk.callback.StringCallback;

/**
 * 消息转发器。
 *
 */
public final class MessageForwarder implements StringCallback {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The rx.Subscriber given at construction. Every result is handed to it, and it is never replaced.
     */
    private final rx.Subscriber subscriber;

    public MessageForwarder(rx.Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onResult(String message) {
        // If PatchProxy reports a patch, the message is dispatched to it and the relay below is
        // skipped. Otherwise every message is passed on unchanged, and nothing here checks it for
        // null.
        if(PatchProxy.isSupport(new Object[]{message},this,quickRedirect,false,"3f82d954c3f778c2d745fc008a5448af",4611686018427387904L,new Class[]{String.class},void.class)) {
            PatchProxy.accessDispatch(new Object[]{message},this,quickRedirect,false,"3f82d954c3f778c2d745fc008a5448af",new Class[]{String.class},void.class);
            return;
        }
        NetTypeUtils.onXmUserIdFetched(subscriber, message);
    }
}
