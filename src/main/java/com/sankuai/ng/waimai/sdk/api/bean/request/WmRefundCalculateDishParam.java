package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;
import com.sankuai.ng.waimai.sdk.api.bean.TypeDoc;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * 外卖-部分退款-算价接口入参
 */
@ToString
@EqualsAndHashCode
@Builder
@Keep
@TypeDoc(description = "自营外卖-部分退款-算价接口入参")
public class WmRefundCalculateDishParam {
    /**
     * 聚合外卖订单id
     */
    @FieldDoc(description = "聚合外卖订单ID")
    public Long orderId;

    /**
     * 选择的退菜信息
     * @see OperateGoodsParam
     */
    @FieldDoc(description = "选择的退菜信息")
    public List<OperateGoodsParam> refundGoods;
}
