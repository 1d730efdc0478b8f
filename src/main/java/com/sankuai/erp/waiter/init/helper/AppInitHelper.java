/*
 * Sets up the config center at startup and keeps it refreshed: init loads and refreshes
 * ConfigCenter, then subscribes to StateAction events on the RxBus so that every event refreshes
 * the config again on the main thread. The one live subscription is held in a static field shared
 * by all calls, and stream errors go to ErrorLogConsumer.
 */
package com.sankuai.erp.waiter.init.helper;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.config.ConfigCenter;
import com.sankuai.erp.waiter.ng.event.action.StateAction;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public final class AppInitHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the current bus subscription, which each call to init replaces.
     */
    private static Disposable subscription;

    public AppInitHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e4a499562aba3dcfb2137c9cb8c3981", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e4a499562aba3dcfb2137c9cb8c3981", new Class[0], Void.TYPE);
            return;
        }
    }

    public static void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "3acec897ac1e4c4a027e39dd7988d924", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "3acec897ac1e4c4a027e39dd7988d924", new Class[]{Context.class}, Void.TYPE);
            return;
        }

        // ConfigCenter is initialised with the context before its first refresh.
        ConfigCenter.getInstance().init(context);
        ConfigCenter.getInstance().refresh();

        // Disposing the earlier subscription keeps a repeated init from leaving two subscriptions
        // that would each refresh the config for every event.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }

        // Once ErrorLogConsumer receives an error the stream ends, so later StateAction events no
        // longer trigger a refresh until init runs again.
        subscription = RxBus.getInstance().toObservable(StateAction.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActionEventConsumer.instance, ErrorLogConsumer.instance);
    }

    public static final void onActionEvent(StateAction stateAction) throws Exception {
        if (PatchProxy.isSupport(new Object[]{stateAction}, null, changeQuickRedirect, true, "f07de14ecdc3b889853bedc21e1c22b8", 4611686018427387904L, new Class[]{StateAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stateAction}, null, changeQuickRedirect, true, "f07de14ecdc3b889853bedc21e1c22b8", new Class[]{StateAction.class}, Void.TYPE);
            return;
        }

        ConfigCenter.getInstance().refresh();
    }
}
