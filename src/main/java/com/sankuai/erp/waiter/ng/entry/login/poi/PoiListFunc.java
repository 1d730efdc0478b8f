/*
 * Stateless RxJava flatMap step that expands one PoiListTo response into a stream emitting each
 * element of its pois, by delegating to PoiSelectActivity.toPoiListObservable; the loading chain
 * uses the single shared INSTANCE.
 */
package com.sankuai.erp.waiter.ng.entry.login.poi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.PoiListTo;

import rx.functions.Func1;

/**
 * 从门店列表响应中提取所有门店子项.
 */
public final class PoiListFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Func1 INSTANCE;

    static {
        // INSTANCE is final, so both branches must assign it; with a PatchProxy redirect active it
        // is left null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3c132821b5e22e9783bd1936772b7c5f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3c132821b5e22e9783bd1936772b7c5f", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new PoiListFunc();
        }
    }

    @Override
    public Object call(Object poiListTo) {
        if (PatchProxy.isSupport(new Object[]{poiListTo}, this, changeQuickRedirect, false, "f684bad8db3a7a2af7901bf29b34da83", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{poiListTo}, this, changeQuickRedirect, false, "f684bad8db3a7a2af7901bf29b34da83", new Class[]{Object.class}, Object.class);
        } else {
            // Returning an Observable is what lets flatMap merge every store of the response into
            // the single downstream stream.
            return PoiSelectActivity.toPoiListObservable((PoiListTo) poiListTo);
        }
    }
}
