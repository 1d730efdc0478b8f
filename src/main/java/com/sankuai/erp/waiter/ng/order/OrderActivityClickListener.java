/*
 * Click listener tied to one OrderActivity: each click on the view it is attached to opens the
 * add-dish flow through gotoAddDish. The clicked View itself is never read.
 */
package com.sankuai.erp.waiter.ng.order;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @Description: OrderActivity的initView
 */
public final class OrderActivityClickListener
        implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    private final OrderActivity orderActivity;

    public OrderActivityClickListener(OrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    @Override
    public void onClick(View view) {
        // When a patch is installed through patchRedirect, the patch handles the click and
        // gotoAddDish is skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "3cff8de4d9181b27a10a71f4f6f6366b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "3cff8de4d9181b27a10a71f4f6f6366b", new Class[]{View.class}, Void.TYPE);
        } else {
            orderActivity.gotoAddDish();
        }
    }
}
