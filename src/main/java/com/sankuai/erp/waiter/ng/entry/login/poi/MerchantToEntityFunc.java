/*
 * Stateless RxJava mapping step that turns one PoiListTo.Merchant into a PoiEntity by delegating
 * to PoiSelectActivity.toPoiEntity; the loading chain uses the single shared INSTANCE.
 */
package com.sankuai.erp.waiter.ng.entry.login.poi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.PoiListTo;

import rx.functions.Func1;

/**
 * 将门店子项映射为 PoiEntity.
 */
public final class MerchantToEntityFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Func1 INSTANCE;

    static {
        // INSTANCE is final, so both branches must assign it; with a PatchProxy redirect active it
        // is left null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8a64ae80c2d00965a7be519c97f0d2a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8a64ae80c2d00965a7be519c97f0d2a1", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new MerchantToEntityFunc();
        }
    }

    @Override
    public Object call(Object merchant) {
        if (PatchProxy.isSupport(new Object[]{merchant}, this, changeQuickRedirect, false, "d5a97b90c02cf8005d45b1c7c8de21d5", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{merchant}, this, changeQuickRedirect, false, "d5a97b90c02cf8005d45b1c7c8de21d5", new Class[]{Object.class}, Object.class);
        } else {
            // Each item must be a PoiListTo.Merchant, as emitted by the preceding PoiListFunc
            // flatMap step.
            return PoiSelectActivity.toPoiEntity((PoiListTo.Merchant) merchant);
        }
    }
}
