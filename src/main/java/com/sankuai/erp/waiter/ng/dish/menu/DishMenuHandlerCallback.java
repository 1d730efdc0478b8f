/*
 * Handler.Callback behind the presenter's SafeHandler refresh timer. Each message delivered to
 * that handler goes to onRefreshTick, and its boolean result becomes the handled flag.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * SafeHandler回调接口
 */
public final class DishMenuHandlerCallback implements Handler.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final DishMenuPresenter presenter;

    public DishMenuHandlerCallback(DishMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "d7d4e8548bd436437450cf8e0412553c", 4611686018427387904L, new Class[]{Message.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "d7d4e8548bd436437450cf8e0412553c", new Class[]{Message.class}, Boolean.TYPE)).booleanValue();
        }
        // onRefreshTick returns true for every message, so the handler's own handleMessage is not
        // reached for messages routed through this callback.
        return presenter.onRefreshTick(message);
    }
}
