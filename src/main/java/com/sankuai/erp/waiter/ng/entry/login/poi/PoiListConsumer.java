/*
 * An RxJava Action1 that treats each emitted item as a list of PoiEntity and gives it to
 * PoiAdapter.setPoiList. Each emission therefore replaces the adapter's rows and redraws them.
 * create is a static factory that behaves like the constructor unless PatchProxy redirects it.
 */
package com.sankuai.erp.waiter.ng.entry.login.poi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class PoiListConsumer implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final PoiAdapter poiAdapter;

    public PoiListConsumer(PoiAdapter poiAdapter) {
        this.poiAdapter = poiAdapter;
    }

    public static Action1 create(PoiAdapter poiAdapter) {
        if (PatchProxy.isSupport(new Object[]{poiAdapter}, null, patchRedirect, true, "197fc3fdd971c8cb7871e0248a602cfd", 4611686018427387904L, new Class[]{PoiAdapter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{poiAdapter}, null, patchRedirect, true, "197fc3fdd971c8cb7871e0248a602cfd", new Class[]{PoiAdapter.class}, Action1.class);
        }
        return new PoiListConsumer(poiAdapter);
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "de46a498ceec62f0479038c3c23b9dec", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "de46a498ceec62f0479038c3c23b9dec", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Raw cast: an item that is not a List throws ClassCastException here. Element types are
        // not checked at this point, so an element of the wrong type fails only later, when the
        // adapter binds that row.
        poiAdapter.setPoiList((List) obj);
    }
}
