package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.NameAction;

import io.reactivex.functions.Consumer;

/**
 * Stateless consumer that forwards every item to GlobalEventHandler as a NameAction; INSTANCE is
 * the single shared copy.
 */
public final class DiscountActionConsumer implements Consumer<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Consumer<Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ab6a767698655151da2426e046060016",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ab6a767698655151da2426e046060016",
                    new Class[0], void.class);
            // a patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            INSTANCE = new DiscountActionConsumer();
        }
    }

    @Override
    public void accept(Object discountActionMessage) throws Exception {
        // An installed patch for accept replaces the forwarding below entirely and returns early.
        if (PatchProxy.isSupport(new Object[]{discountActionMessage}, this, changeQuickRedirect, false, "e04c17a7ee039f7857fb4719ef5cc84b",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{discountActionMessage}, this, changeQuickRedirect, false, "e04c17a7ee039f7857fb4719ef5cc84b",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // Items must be NameAction instances, or ClassCastException escapes accept, which
        // declares Exception; null reaches the handler as is.
        GlobalEventHandler.handleMessageEvent((NameAction) discountActionMessage);
    }
}
