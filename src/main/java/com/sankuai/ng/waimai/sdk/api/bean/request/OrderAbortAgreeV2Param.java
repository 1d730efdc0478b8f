package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;

import io.reactivex.annotations.Nullable;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description 同意退款，请求参数
 */
@ToString
@EqualsAndHashCode
@Keep
@Builder
public class OrderAbortAgreeV2Param {

    /**
     * 订单ID
     */
    private Long orderId;

    /**
     *平台类型
     */
    private String wmPlatformType;

    /**
     * 同意退款时，是否打退款小票
     */
    @Nullable
    private Boolean printReceipt;

    /**
     * 操作的商品详情列表
     */
    private List<OperateGoodsParam> wmOperateGoodsList;

    /**
     * 厂商信息
     */
    private int serviceProvider;

    /**
     *  全部商品是否全报损
     */
    private boolean allReportGoodsLoss;


}
