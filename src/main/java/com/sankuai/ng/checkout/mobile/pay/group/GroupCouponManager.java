/*
 * A process-wide singleton holding the state of one group coupon verification: the order, the
 * coupon platform derived from the pay type, the last coupon info, the codes to verify, and up to
 * two coupon services. Callers first create a service, which stores the order and platform. They
 * then call setCouponInfo, read getActiveCodes, call updateOrder as the order changes, and call
 * release at the end. The platform decides which codes are active: DOUYIN_COUPON uses encrypted
 * codes and every other platform uses plain coupon codes. No method is synchronized beyond
 * creating the instance.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import android.support.annotation.NonNull;

import com.sankuai.ng.checkout.mobile.pay.group.mvp.presenter.DefaultCouponListener;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.kmp.common.net.NgNetInit;
import com.sankuai.ng.kmp.groupcoupon.service.GroupCouponService;
import com.sankuai.ng.kmp.groupcoupon.service.Oddment;
import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;
import com.sankuai.ng.sdk.groupcoupon.net.LsOrderApi;
import com.sankuai.ng.sdk.groupcoupon.service.CouponService;
import com.sankuai.ng.sdk.groupcoupon.service.CouponServiceFactory;
import com.sankuai.sjst.rms.ls.order.common.CouponPlatformEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 团购管理类 - 团购核销过程中的公共数据保存
 *
 */

public final class GroupCouponManager {

    private static final String TAG = "GROUP_PAY";

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile GroupCouponManager instance;
    private CouponService groupCouponService = null;
    private GroupCouponService kmpGroupCouponService = null;

    private GroupCouponInfo couponInfo;
    private Order order;
    /**
     * The setters replace this list rather than changing it in place. After release it is null
     * until setCouponCodes runs again.
     */
    public List<String> couponCodes = new ArrayList<>();
    //抖音券专用 核销码
    private List<String> encryptedCodes = new ArrayList<>();
    // 券平台，通过 payType 转换
    private String couponPlatform;

    private GroupCouponManager() {

    }

    public static GroupCouponManager getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads from both constructing one.
        if (instance == null) {
            synchronized (GroupCouponManager.class) {
                if (instance == null) {
                    instance = new GroupCouponManager();
                }
            }
        }
        return instance;
    }

    /**
     * 创建团购服务
     */
    public CouponService createGroupCouponService(Order order, int payType) {
        // Overwrites the shared order and platform and replaces any earlier groupCouponService.
        // couponInfo and the code lists are not reset here.
        this.order = order;
        couponPlatform = resolvePlatform(payType);

        com.sankuai.sjst.rms.ls.order.to.Order orderTO = ((OrderTO) OrderConverter.getInstance().to(order)).getOrder();
        // The service is built with the main-thread scheduler and the shared net provider, which
        // fetches LsOrderApi on each getApi call.
        groupCouponService = CouponServiceFactory.create(AndroidSchedulers.mainThread(), orderTO, GroupCouponNetProvider.INSTANCE, couponPlatform);

        Logger2.debug(TAG, "团购-创建团购服务,orderId=" + order.getOrderId() + " 团购平台=" + couponPlatform);
        return groupCouponService;
    }

    static LsOrderApi createLsApi() {
        return ApiClient.getService("lsApi", LsOrderApi.class);
    }

    /**
     * 创建 KMP 团购服务
     */
    public GroupCouponService createKmpGroupCouponService(Order order, int payType) {
        this.order = order;
        // Initializes the network layer with the main-thread scheduler every time, before the KMP
        // service is built.
        NgNetInit.INSTANCE.init(AndroidSchedulers.mainThread());

        couponPlatform = resolvePlatform(payType);

        com.sankuai.sjst.rms.ls.order.to.Order orderTO = ((OrderTO) OrderConverter.getInstance().to(order)).getOrder();
        // An adapter that forwards the pay mode and pay count to a DefaultCouponListener owned by
        // this anonymous object.
        Oddment oddment = new Oddment() {
            private com.sankuai.ng.sdk.groupcoupon.service.GroupCouponService.CouponCountProvider provider = new DefaultCouponListener();

            @Override
            public int getPayMode() {
                return provider.getPayMode();
            }

            @Override
            public int getPayCount() {
                return provider.getPayCount();
            }
        };
        // Sets only kmpGroupCouponService and leaves groupCouponService unchanged. updateOrder
        // passes new orders only to groupCouponService.
        kmpGroupCouponService = new GroupCouponService(orderTO, oddment, couponPlatform);

        Logger2.debug(TAG, "KMP - 团购-创建团购服务,orderId=" + order.getOrderId() + " 团购平台=" + couponPlatform);
        return kmpGroupCouponService;
    }


    /**
     * 业务结束释放数据
     */
    public void release() {
        // After this, both code lists are null and getActiveCodes returns null until a setter
        // runs. couponPlatform becomes empty, so isDouyinPlatform is false until a service is
        // created again.
        groupCouponService = null;
        kmpGroupCouponService = null;
        couponInfo = null;
        order = null;
        couponCodes = null;
        encryptedCodes = null;
        couponPlatform = "";

        Logger2.debug(TAG, "团购-核销完成，释放券信息");
    }

    public GroupCouponInfo getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(GroupCouponInfo couponInfo) {
        // couponInfo and its inner couponInfo must be non-null.
        this.couponInfo = couponInfo;

        // 抖音券使用加密核销码
        if (isDouyinPlatform()) {
            List<String> encryptedCodes = couponInfo.couponInfo.encryptedCodes;
            // Encrypted codes are replaced only when the new list is non-empty. Otherwise the
            // previous list stays, which may be null after release.
            if (encryptedCodes != null && !encryptedCodes.isEmpty()) {
                setEncryptedCodes(encryptedCodes);
            }
        }
        // Plain codes are always reset to a single-element list holding couponCode, even on
        // DOUYIN_COUPON.
        List<String> actCodes = new ArrayList<>();
        actCodes.add(couponInfo.couponInfo.couponCode);
        setCouponCodes(actCodes);
    }


    public void setCouponCodes(@NonNull List<String> couponCodes) {
        // Copies into a new list, so the caller's list is not kept and empty input leaves an empty
        // list.
        this.couponCodes = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(couponCodes)) {
            this.couponCodes.addAll(couponCodes);
        }
    }

    public void setEncryptedCodes(List<String> encryptedCodes) {
        this.encryptedCodes = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(encryptedCodes)) {
            this.encryptedCodes.addAll(encryptedCodes);
        }
    }


    /**
     * 获取对应平台核销券码
     */
    public List<String> getActiveCodes() {
        // Returns the internal list itself, not a copy.
        return isDouyinPlatform() ? encryptedCodes : couponCodes;

    }

    public Order getOrder() {
        return order;
    }

    public CouponService getGroupCouponService() {
        return groupCouponService;
    }

    public GroupCouponService getKmpGroupCouponService() {
        return kmpGroupCouponService;
    }

    public void updateOrder(Order order) {
        this.order = order;
        // The order is stored either way, but only the non-KMP service is told. order must be
        // non-null because the log below reads its id.
        if (groupCouponService != null) {
            com.sankuai.sjst.rms.ls.order.to.Order orderTO = ((OrderTO) OrderConverter.getInstance().to(order)).getOrder();
            groupCouponService.updateOrder(orderTO);
        }
        Logger2.debug(TAG, "团购-更新订单信息：orderid=" + order.getOrderId() + ",orderVersion=" + order.getOrderVersion());
    }

    // ******************* 基础方法 ****************************//

    private String resolvePlatform(int payType) {
        // The checks run in order, and any pay type that matches none of them falls back to
        // MEITUAN_COUPONH.
        CouponPlatformEnum platform;
        if (PayHelper.isDouyinGroupType(payType)) {
            platform = CouponPlatformEnum.DOUYIN_COUPON;
        } else if (PayHelper.isKoubeiType(payType)) {
            platform = CouponPlatformEnum.KOUBEI_COUPON;
        } else if (PayHelper.isKuaishouType(payType)) {
            platform = CouponPlatformEnum.KUAISHOU_COUPON;
        } else {
            platform = CouponPlatformEnum.MEITUAN_COUPONH;
        }
        return platform.getCouponPlatform();
    }

    private boolean isDouyinPlatform() {
        return CouponPlatformEnum.isDouYinCoupon(couponPlatform);
    }

}
