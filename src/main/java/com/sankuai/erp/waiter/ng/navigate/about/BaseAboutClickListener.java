/*
 * Routes a click to the static BaseAboutActivity.onToggle4GClicked and passes the clicked view.
 * The listener keeps no state, so the static initializer builds one shared INSTANCE that any
 * number of views can register.
 */
package com.sankuai.erp.waiter.ng.navigate.about;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 关于界面的点击监听；
 */
public final class BaseAboutClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holding this shared listener keeps no activity reachable, because dispatch goes through a
     * static method.
     */
    public static final View.OnClickListener INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "13e4a6a3d5a005e8e5e81bccce6940c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "13e4a6a3d5a005e8e5e81bccce6940c7", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new BaseAboutClickListener();
        }
    }

    public BaseAboutClickListener() {
    }

    @Override
    public void onClick(View v) {
        // A patch installed for this method replaces the forwarding call entirely.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "2b558af4a427c616eb26e8ad22af4d52", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "2b558af4a427c616eb26e8ad22af4d52", new Class[]{View.class}, Void.TYPE);
        } else {
            BaseAboutActivity.onToggle4GClicked(v);
        }
    }
}
