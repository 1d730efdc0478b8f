/*
 * An rx OnSubscribe whose shared INSTANCE, each time an Observable built on it is subscribed,
 * hands the incoming subscriber to XmUserIdFetcher.fetchUserId; it holds no state of its own.
 */
package com.sankuai.erp.waiter.ng.tech.net.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 订阅处理动作。
 *
 */
public final class CompletionAction implements rx.Observable.OnSubscribe {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The static block below builds this single stateless instance. It is null when a patch
     * handles class initialisation, because that branch assigns null instead of constructing one.
     */
    public static final rx.Observable.OnSubscribe INSTANCE;

    static  {
        if(PatchProxy.isSupport(new Object[0],null,quickRedirect,true,"f6e722389d9978dd7f9614b08984019d",4611686018427387904L,new Class[0],void.class)) {
             PatchProxy.accessDispatch(new Object[0],null,quickRedirect,true,"f6e722389d9978dd7f9614b08984019d",new Class[0],void.class);
             INSTANCE = null;
        }
        else
            INSTANCE = new CompletionAction();
    }

    @Override
    public void call(Object o) {
        // If PatchProxy reports a patch for this method, the patched code replaces the body and
        // the fetch below does not run.
        if(PatchProxy.isSupport(new Object[]{o},this,quickRedirect,false,"6f68651a1ab6c8fca706b3a1fc923e5e",4611686018427387904L,new Class[]{Object.class},void.class)) {
            PatchProxy.accessDispatch(new Object[]{o},this,quickRedirect,false,"6f68651a1ab6c8fca706b3a1fc923e5e",new Class[]{Object.class},void.class);
            return;
        }
        // The argument must be an rx.Subscriber or null, and other types throw ClassCastException. The work
        // itself happens in XmUserIdFetcher.fetchUserId.
        XmUserIdFetcher.fetchUserId((rx.Subscriber) o);
    }
}
