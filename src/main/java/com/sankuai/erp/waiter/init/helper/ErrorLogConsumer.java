/*
 * Writes errors from the RxJava subscription set up in AppInitHelper.init to LoganLogger, through
 * one shared instance.
 */
package com.sankuai.erp.waiter.init.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared error consumer; it is null only if the static initializer is dispatched to
     * PatchProxy.
     */
    public static final Consumer instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "00d34fa35887dbc8148eeac37fa09c56", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "00d34fa35887dbc8148eeac37fa09c56", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new ErrorLogConsumer();
        }
    }

    @Override
    public void accept(Object e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "b490a49ba54914de25e45ef8ca7b6edf", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "b490a49ba54914de25e45ef8ca7b6edf", new Class[]{Object.class}, Void.TYPE);
            return;
        }

        // RxJava passes a Throwable to the error consumer, so the cast holds for that use; any
        // other object throws ClassCastException.
        LoganLogger.logError((Throwable) e);
    }

}
