/*
 * Request body for validating a partial refund of a delivery order that combines chosen dishes
 * with chosen payment entries. Lombok @Builder supplies construction, and equals, hashCode and
 * toString are generated over all three public fields.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;
import com.sankuai.ng.waimai.sdk.api.bean.TypeDoc;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 自营外卖-组合退款校验入参
 */

@Keep
@ToString
@EqualsAndHashCode
@Builder
@TypeDoc(
        description = "自营外卖-部分退款-组合方式校验接口入参"
)
public class WmRefundValidateCombinedParam {

    @FieldDoc(
            description = "聚合外卖订单ID"
    )
    public Long orderId;

    @FieldDoc(
            description = "选择的退菜信息"
    )
    public List<OperateGoodsParam> refundGoods;

    @FieldDoc(
            description = "选择退款的组合支付信息"
    )
    public List<WmPaymentOperateParam> refundPayments;
}
