/*
 * Groups the contracts the coupon SDK is built on. CouponOperations is the consume, revoke and
 * query surface that CouponService implements. ApiProvider supplies the LsOrderApi that
 * CouponPayModelImpl calls. OrderUpdater lets the holder of a service swap in a newer order, as
 * BaseCouponService does. CouponCountProvider exposes a pay count and a pay mode, and the
 * constants name the two pay modes: 0 for normal and 1 for forced.
 */
package com.sankuai.ng.sdk.groupcoupon.service;

import android.support.annotation.NonNull;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.sdk.groupcoupon.net.LsOrderApi;
import com.sankuai.ng.sdk.groupcoupon.service.bean.ConsumeParam;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelResp;
import com.sankuai.sjst.rms.ls.order.to.CouponPayCancelResp;
import com.sankuai.sjst.rms.ls.order.to.CouponPayRespV2;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

import io.reactivex.Observable;

import java.util.List;

public interface GroupCouponService {
    /**
     * Same values as CouponService.PAY_MODE_NORMAL and PAY_MODE_FORCE, which are declared
     * separately there.
     */
    int PAY_MODE_NORMAL = 0;
    int PAY_MODE_FORCE = 1;

    /**
     * 券操作封装的接口
     */
    interface CouponOperations extends OrderUpdater {

        /**
         * 消费团购券
         *
         * @param param 请求消费对应实体
         * @return Observable<ApiResponse < CouponPayRespV2>> -> API请求响应
         */
        Observable<ApiResponse<CouponPayRespV2>> consume(ConsumeParam param);

        /**
         * 取消团券支付
         *
         * @param encryptedCode 密文
         * @param tradeNo       交易号
         * @return Observable<ApiResponse < CouponPayCancelResp>> -> API请求响应
         */
        Observable<ApiResponse<CouponPayCancelResp>> cancelCoupon(String encryptedCode, String tradeNo);

        /**
         * 团券核销信息查询
         *
         * @param encryptedCode 密文
         * @param tradeNo       交易号
         * @return Observable<ApiResponse < PayQueryResp>> -> API请求响应
         */
        Observable<ApiResponse<PayQueryResp>> queryPay(List<String> encryptedCode, List<String> tradeNo);

        /**
         * 团券批量撤销
         *
         * @param encryptedCodes 密文校验码
         * @param tradeNoS       交易号
         * @return Observable<ApiResponse < CouponPayBatchCancelResp>> -> API请求响应
         */
        Observable<ApiResponse<CouponPayBatchCancelResp>> cancelCouponBatch(final List<String> encryptedCodes,
                final List<String> tradeNoS);

        /**
         * 团券撤销结果查询
         *
         * @param encryptedCodes 密文校验码
         * @param tradeNoS       交易号
         * @return Observable<ApiResponse < PayQueryResp>> -> API请求响应
         */
        Observable<ApiResponse<PayQueryResp>> queryRefund(final List<String> encryptedCodes,
                final List<String> tradeNoS);
    }

    interface CouponCountProvider {

        int getPayCount();

        int getPayMode();
    }

    /**
     * API提供者（主要是不同api的配置）
     */
    interface ApiProvider {

        /**
         * CouponPayModelImpl calls this on every request instead of caching the result, so an
         * implementation may return a different API instance between calls. It must not return
         * null, because each request dereferences the result immediately.
         */
        LsOrderApi getApi();
    }

    /**
     * 需要订单状态更新的接口
     */
    interface OrderUpdater {

        /**
         * 更新订单
         *
         * @param order 订单信息
         */
        void updateOrder(@NonNull Order order);
    }
}
