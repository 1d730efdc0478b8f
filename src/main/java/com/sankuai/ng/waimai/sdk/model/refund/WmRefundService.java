/*
 * Declares the refund operations offered to the rest of the SDK: querying refund results,
 * pre-validating a combined refund, calculating a dish-level refund amount, gathering the data for
 * a partial-refund screen, confirming a partial refund and refunding a whole order. All but
 * queryRefund deliver their result to an Observer passed in, while queryRefund returns an
 * Observable the caller subscribes to itself.
 */
package com.sankuai.ng.waimai.sdk.model.refund;

import com.sankuai.ng.waimai.sdk.api.bean.request.RefundParam;
import com.sankuai.ng.waimai.sdk.api.bean.request.WmOperateAllIdParam;
import com.sankuai.ng.waimai.sdk.api.bean.request.WmRefundCalculateDishParam;
import com.sankuai.ng.waimai.sdk.api.bean.request.WmRefundQueryParam;
import com.sankuai.ng.waimai.sdk.api.bean.request.WmRefundValidateCombinedParam;
import com.sankuai.ng.waimai.sdk.model.WmBaseModelService;
import com.sankuai.ng.waimai.sdk.vo.CalculateDishRefundVO;
import com.sankuai.ng.waimai.sdk.vo.PartRefundVO;
import com.sankuai.ng.waimai.sdk.vo.RefundResultVO;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

/**
 * In fullRefund, callers pass printReceipt, which may be null, before allReportGoodsLoss, a
 * primitive that can never be null, whatever order the parameter docs list them in.
 */
public interface WmRefundService extends WmBaseModelService {

    /**
     * 退款查询操作
     */
    Observable<RefundResultVO> queryRefund(@NonNull WmRefundQueryParam param);

    /**
     * 确认订单退款
     *
     * @param param 操作参数
     */
    void confirmRefund(@NonNull RefundParam param, @NonNull Observer<RefundResultVO> callback);

    /**
     * 退款信息整合
     * param 操作参数
     */
    void getPartRefundInfo(@NonNull WmOperateAllIdParam param, @NonNull Observer<PartRefundVO> callback);

    /**
     * 退款金额计算
     *
     * @param param 参数
     */
    void calculateDishRefund(@NonNull WmRefundCalculateDishParam param, @NonNull Observer<CalculateDishRefundVO> callback);


    /**
     * 查询退款结果操作
     * @param param 参数
     */
    void queryRefundResult(@NonNull WmRefundQueryParam param, @NonNull Observer<RefundResultVO> callback);

    /**
     * 校验组合退款
     */
    void validateCombinedRefund(@NonNull WmRefundValidateCombinedParam param, @NonNull Observer<Boolean> callback);

    /**
     * 全单退款
     *
     * @param orderId            订单id
     * @param allReportGoodsLoss 全部商品标记为报损
     * @param printReceipt       是否打印小票
     */
    void fullRefund(@NonNull String orderId, @Nullable Boolean printReceipt, boolean allReportGoodsLoss, @NonNull Observer<Boolean> callback);

}
