/*
 * Process-wide holder for the group-coupon state of one order. getInstance lazily builds a shared
 * instance, and createService records the order and builds a GroupCouponServiceImpl. That service
 * runs on the Android main-thread scheduler and uses GroupCouponNetProvider for network access.
 * updateOrder stores a newer order and forwards it to that service, and clear drops the service,
 * order and coupon info. Because these fields are shared by every caller of the singleton,
 * getService and getOrder return null until createService has run, and again after clear.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;
import com.sankuai.ng.sdk.groupcoupon.net.CouponApiFactory;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponServiceFactory;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponServiceImpl;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class GroupPurchaseManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "GroupPurchase";
    /**
     * The field is volatile so that the unlocked first read in getInstance never sees a partly
     * constructed object from another thread.
     */
    private static volatile GroupPurchaseManager instance;
    /**
     * This value is only written by setCouponInfo and clear. Neither createService nor updateOrder
     * touches it, so a new order keeps the old coupon info until it is cleared.
     */
    private GroupCouponInfo couponInfo;
    private Order order;
    /**
     * This field is null until createService runs. Each createService call replaces it, and clear
     * resets it.
     */
    private GroupCouponServiceImpl service;

    public GroupPurchaseManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b9a5568f971bde80959d5abd1c98c1c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b9a5568f971bde80959d5abd1c98c1c", new Class[0], Void.TYPE);
        } else {
            this.service = null;
        }
    }

    public static GroupPurchaseManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "193c33ae97b966081fa0a7adb18bed2a", 4611686018427387904L, new Class[0], GroupPurchaseManager.class)) {
            return (GroupPurchaseManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "193c33ae97b966081fa0a7adb18bed2a", new Class[0], GroupPurchaseManager.class);
        }
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (GroupPurchaseManager.class) {
                if (instance == null) {
                    instance = new GroupPurchaseManager();
                }
            }
        }
        return instance;
    }

    /**
     * This only drops the references, and no method is called on the old service. Any code still
     * holding that service keeps using it.
     */
    public void clear() {
        this.service = null;
        this.couponInfo = null;
        this.order = null;
    }

    public GroupCouponInfo getCouponInfo() {
        return this.couponInfo;
    }

    public void setCouponInfo(GroupCouponInfo groupCouponInfo) {
        this.couponInfo = groupCouponInfo;
    }

    /**
     * The order must not be null, because the log line dereferences it after the service is built.
     */
    public GroupCouponServiceImpl createService(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "1a9bd71b6dd1b72e426b720b38e4c8bb", 4611686018427387904L, new Class[]{Order.class}, GroupCouponServiceImpl.class)) {
            return (GroupCouponServiceImpl) PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "1a9bd71b6dd1b72e426b720b38e4c8bb", new Class[]{Order.class}, GroupCouponServiceImpl.class);
        }
        this.order = order;
        // Each call builds a new service and replaces the previous one without notifying it. Its
        // results are delivered through the main-thread scheduler.
        this.service = GroupCouponServiceFactory.create(AndroidSchedulers.mainThread(), order, GroupCouponNetProvider.INSTANCE);
        LoganLogger.log(TAG, "团购-创建团购服务员,orderId=" + order.getOrderId());
        return this.service;
    }

    public static final CouponApiFactory getNetService() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bcff9f4ae24cbd020fecdfad24264499", 4611686018427387904L, new Class[0], CouponApiFactory.class)) {
            return (CouponApiFactory) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bcff9f4ae24cbd020fecdfad24264499", new Class[0], CouponApiFactory.class);
        }
        // This is static, so it works without getInstance. GroupCouponNetProvider calls it on
        // every getApiFactory request.
        return WaiterNetworkManager.getRoutedApi(CouponApiFactory.class);
    }

    public Order getOrder() {
        return this.order;
    }

    public GroupCouponServiceImpl getService() {
        return this.service;
    }

    /**
     * The order must not be null. A null order is stored and forwarded to the service before the
     * log line throws NullPointerException.
     */
    public void updateOrder(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "4f43b2f9c3370c3d5bc2a639d9985f34", 4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "4f43b2f9c3370c3d5bc2a639d9985f34", new Class[]{Order.class}, Void.TYPE);
            return;
        }
        this.order = order;
        // With no service yet, only the field changes. A service created later by createService
        // receives whatever order is passed to it at that point.
        if (this.service != null) {
            this.service.onOrderUpdated(order);
        }
        LoganLogger.log(TAG, "团购-更新订单信息：orderid=" + order.getOrderId() + ",orderVersion=" + order.getOrderVersion());
    }
}
