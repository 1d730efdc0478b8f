package com.sankuai.ng.sdk.groupcoupon.model;

import android.support.annotation.NonNull;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelResp;
import com.sankuai.sjst.rms.ls.order.to.CouponPayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayCancelResp;
import com.sankuai.sjst.rms.ls.order.to.CouponPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.CouponPayRespV2;
import com.sankuai.sjst.rms.ls.order.to.PayQueryReq;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

import io.reactivex.Observable;

/**
 * 团购券支付相关逻辑
 */
public interface CouponPayModel {

    /**
     * 团购券核销动作
     *
     * @param req            核销团购券请求参数
     * @param shouldSyncData 为true时以强制操作方式请求
     * @return 核销结果
     */
    Observable<ApiResponse<CouponPayRespV2>> pay(CouponPayReqV2 req, boolean shouldSyncData);

    /**
     * 团购券核销查询接口（已核销的券查询）
     *
     * @param req 团购券核销查询请求参数，支持根据Code或者TradeNo查询
     * @return 团购券核销查询结果
     */
    Observable<ApiResponse<PayQueryResp>> queryPay(@NonNull PayQueryReq req);

    /**
     * 撤销团购券核销。
     *
     * @param req cancelPay parameter
     * @return 核销撤销结果信息
     */
    Observable<ApiResponse<CouponPayCancelResp>> cancelCouponPay(@NonNull CouponPayCancelReq req);

    /**
     * 批量撤销团购券核销
     *
     * @param req 可传递多张团购券一起撤销
     * @return 批量撤销结果
     */
    Observable<ApiResponse<CouponPayBatchCancelResp>> cancelCouponPayBatch(@NonNull CouponPayBatchCancelReq req);

    /**
     * 查询团购券撤销结果。
     *
     * @param req 撤销查询请求参数
     * @return 撤销查询结果
     */
    Observable<ApiResponse<PayQueryResp>> queryRefund(PayQueryReq req);
}
