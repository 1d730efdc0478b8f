/*
 * Routes a click to the static BaseAboutActivity.onUploadLogClicked and passes the clicked view.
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
public final class BaseAboutActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holding this shared listener keeps no activity reachable, because dispatch goes through a
     * static method.
     */
    public static final View.OnClickListener INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2ed92f3a009a4323743671aaaac8afd5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2ed92f3a009a4323743671aaaac8afd5", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new BaseAboutActionClickListener();
        }
    }

    public BaseAboutActionClickListener() {
    }

    @Override
    public void onClick(View v) {
        // A patch installed for this method replaces the forwarding call entirely.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "2ebf61f4e31ad9f3fc30b16545e65ace", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "2ebf61f4e31ad9f3fc30b16545e65ace", new Class[]{View.class}, Void.TYPE);
        } else {
            BaseAboutActivity.onUploadLogClicked(v);
        }
    }
}
