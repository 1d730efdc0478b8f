/*
 * Lets a Handler deliver its messages to DishActivity by acting as the Handler's Callback and
 * returning the activity's own answer. Holding the activity here keeps it reachable for as long as
 * the Handler holds this callback.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//将Handler消息转交给DishActivity处理
public final class DishActivityMessageHandler implements Handler.Callback {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final DishActivity activity;

    public DishActivityMessageHandler(DishActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(final Message msg) {
        if (!PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "6c1abd33845dee5f3a6294702128ddc6", 4611686018427387904L, new Class[]{Message.class}, Boolean.TYPE)) {
            // Returning true tells the Handler the message is consumed, so the Handler's own
            // handleMessage is skipped.
            return activity.handleMessage(msg);
        } else {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "6c1abd33845dee5f3a6294702128ddc6", new Class[]{Message.class}, Boolean.TYPE);
        }
    }

}
