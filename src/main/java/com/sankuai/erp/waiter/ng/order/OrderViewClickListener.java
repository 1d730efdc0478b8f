/*
 * Shared click listener, built once as INSTANCE in the static block, that forwards each click and
 * its View to the static OrderActivity._lambda$initView$40$OrderActivity method.
 */
package com.sankuai.erp.waiter.ng.order;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @Description: OrderActivity的initView
 */
public final class OrderViewClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds no per-view state, so this one object can be set on any number of views without
     * allocating a listener for each.
     */
    public static final View.OnClickListener INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "4872255e04939e25338eb1a2fbdfe837", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "4872255e04939e25338eb1a2fbdfe837", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new OrderViewClickListener();
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "295b2998eb28717c8c8969809aa6219c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "295b2998eb28717c8c8969809aa6219c", new Class[]{View.class}, Void.TYPE);
        } else {
            // The View is passed through unchanged. The target is static and needs no
            // OrderActivity object, so this listener holds none.
            OrderActivity._lambda$initView$40$OrderActivity(view);
        }
    }
}
