/*
 * Lets an Android Handler delegate message processing to DishSearchActivity through
 * _lambda$new$650$DishSearchActivity, returning that method's boolean as the handling result.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DishSearchHandlerCallback implements Handler.Callback {

    public static ChangeQuickRedirect patchRedirect;
    private final DishSearchActivity activity;

    public DishSearchHandlerCallback(DishSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        // A patched implementation may supply the boolean instead, as a boxed Boolean that is
        // unboxed on return.
        if (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect, false, "17106f86d9441e1659faf471cfea6a61",
                4611686018427387904L, new Class[]{Message.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false,
                    "17106f86d9441e1659faf471cfea6a61", new Class[]{Message.class}, boolean.class);
        }
        return  activity._lambda$new$650$DishSearchActivity(message);
    }
}
