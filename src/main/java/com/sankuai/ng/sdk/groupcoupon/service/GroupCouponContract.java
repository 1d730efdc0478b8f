package com.sankuai.ng.sdk.groupcoupon.service;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;
import com.sankuai.ng.sdk.groupcoupon.net.CouponApiFactory;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelResp;
import com.sankuai.sjst.rms.ls.order.to.CouponPayRespV2;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for group coupon payment on one order. It defines the service API and the hooks the
 * service needs for API access and oddment settings.
 */
public interface GroupCouponContract {

    /**
     * Same values as MODE_FIRST and MODE_SECOND in GroupCouponServiceImpl.
     */
    int MODE_FIRST = 0;
    int MODE_SECOND = 1;

    interface ApiProvider {
        CouponApiFactory getApiFactory();
    }

    /**
     * May be passed as null to queryGroupCoupon. The usable-count calculation then leaves the
     * oddment fields unset.
     */
    interface OddmentConfig {
        /**
         * 自动抹零类型
         */
        int getAutoOddmentType();

        /**
         * 自动抹零支付方式
         */
        int getAutoOddmentPayType();
    }

    /**
     * payCoupon depends on state from a preceding successful queryGroupCoupon, so a query must
     * come first on the same instance.
     */
    interface GroupCouponService extends OrderChangeListener {
        /**
         * 查询团购券
         *
         * @param couponCode 券码
         * @param payMethod  支付方式
         * @return API response of {@link GroupCouponInfo}
         */
        Observable<ApiResponse<GroupCouponInfo>> queryGroupCoupon(String couponCode, int payMethod, OddmentConfig oddmentConfig);

        /**
         * 支付团购券
         *
         * @param count 团购券数量
         * @param forceUse 是否强制使用最大可用数
         * @return API response of {@link CouponPayRespV2}
         */
        Observable<ApiResponse<CouponPayRespV2>> payCoupon(int count, boolean forceUse);

        /**
         * 查询支付情况
         *
         * @param couponCodes 所有团购券的券码
         * @return API response of {@link PayQueryResp}
         */
        Observable<ApiResponse<PayQueryResp>> queryPayResult(List<String> couponCodes);

        /**
         * 撤销团购券支付
         *
         * @param couponCode 团购券 CODE
         * @return API response undo coupon result
         */
        Observable<ApiResponse<Integer>> cancelCoupon(String couponCode);

        /**
         * 批量撤销团购券
         */
        Observable<ApiResponse<CouponPayBatchCancelResp>> batchCancelCoupons(List<String> couponCodes);
    }


    /**
     * 订单状态已变更的监听器
     */
    interface OrderChangeListener {
        /**
         * 订单状态变更
         */
        void onOrderUpdated(Order order);
    }
}
