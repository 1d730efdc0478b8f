/*
 * ApiProvider for the group-coupon SDK that GroupPurchaseManager.createService hands to
 * GroupCouponServiceFactory. The shared INSTANCE is built once in the static initializer. Every
 * getApiFactory call asks GroupPurchaseManager.getNetService for a fresh routed CouponApiFactory
 * instead of holding one.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.sdk.groupcoupon.net.CouponApiFactory;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponContract;

public final class GroupCouponNetProvider implements GroupCouponContract.ApiProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * INSTANCE is final and has no setter, so the value fixed by the static block is what every
     * createService call passes to the factory.
     */
    public static final GroupCouponContract.ApiProvider INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "159e92e44576b0a19e0cca70a2fb9b54", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "159e92e44576b0a19e0cca70a2fb9b54", new Class[0], Void.TYPE);
            // INSTANCE is final, so it must be assigned on both branches. On the redirected branch
            // it stays null.
            INSTANCE = null;
        } else {
            INSTANCE = new GroupCouponNetProvider();
        }
    }

    @Override // com.sankuai.ng.sdk.groupcoupon.service.GroupCouponContract.ApiProvider
    public CouponApiFactory getApiFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ced0e827f01e812e3c164d01d8201c77", 4611686018427387904L, new Class[0], CouponApiFactory.class)) {
            return (CouponApiFactory) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ced0e827f01e812e3c164d01d8201c77", new Class[0], CouponApiFactory.class);
        }
        // The routed API is looked up again on each call rather than cached here.
        return GroupPurchaseManager.getNetService();
    }
}
