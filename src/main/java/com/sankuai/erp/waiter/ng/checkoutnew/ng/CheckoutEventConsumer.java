/*
 * Consumes items from an RxJava 2 stream and hands each one to
 * NewCheckoutFragment.onOrderActionEvent after casting it to CardAction.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.ng;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.CardAction;

import io.reactivex.functions.Consumer;

/**
 * 消息消费处理
 */
public final class CheckoutEventConsumer implements Consumer {

    public static ChangeQuickRedirect changeQuickRedirect;


    private final NewCheckoutFragment fragment;

    public CheckoutEventConsumer(NewCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "27d31e712f35c6c402c603dba74fe8b6", 4611686018427387904L, new Class[]{Object.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "27d31e712f35c6c402c603dba74fe8b6", new Class[]{Object.class}, void.class);
            return;
        }
        // accept declares throws Exception, so a ClassCastException from a non-CardAction emission
        // propagates to whatever RxJava operator invoked this consumer.
        fragment.onOrderActionEvent((CardAction) o);
    }
}
