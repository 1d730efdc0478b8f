package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Description
 * 退款的入参
 */
@ToString
@EqualsAndHashCode
@Keep
@Builder
public class RefundParam {
    /**
     * 订单ID
     */
    @NonNull
    public String orderId;

    /**
     * 退款商品
     */
    @Deprecated
    @FieldDoc(description = "选择的退菜信息")
    @Nullable
    public List<GoodInfo> goodInfos;

    /**
     * 退款商品
     */
    @FieldDoc(description = "选择的退菜信息")
    @Nullable
    public List<OperateGoodsParam> refundGoods;

    /**
     * 组合支付的退款信息
     */
    @FieldDoc(description = "选择退款的组合支付信息")
    public List<WmPaymentOperateParam> refundPayments;

    /**
     * 退款原因
     */
    @Nullable
    public String reason;

    /**
     * 是否打印小票，可为空
     */
    @Nullable
    public Boolean printReceipt;

    /**
     * 订单商品列表
     */
    public List<OperateGoodsParam> wmOperateGoodsList;

    /**
     * Description 商品信息
     * 退款商品信息
     */
    @Deprecated
    @ToString
    @EqualsAndHashCode
    @Builder
    @Keep
    public static class GoodInfo {
        /**
         * 商品SKU
         */
        @NonNull
        public String platformSku;

        /**
         * 退款数量
         */
        public int quantity;
    }
}
