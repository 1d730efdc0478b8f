/*
 * Partial-refund request for a takeout order that adds a reason and the refunded goods to the
 * cancel-or-refund base. Lombok's equals, hashCode and toString include the inherited fields.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request.wm;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 外卖订单部分退处理
 *
 */
@EqualsAndHashCode(callSuper = true)
@Setter
@Getter
@ToString(callSuper = true)
public class WmOrderPartRefundRequest extends WmOrderCancelOrRefundReq{
    /**
     * 退款原因
     */
    private String reason;

    /**
     * 退款商品信息
     */
    @Deprecated
    private List<PartRefundGoodInfo> goodInfos;

    /**
     * 兼容新的厨打补打退参数，下线退货需退货数量，合作方server层传过来什么就是退货数量
     */
    private List<WmOperateGoodsRequest> refundGoods;

    /**
     * 兼容新的厨打补打退参数:boss的菜品唯一标识
     */
    private List<WmOperateGoodsRequest> wmOperateGoodsList;


    /**
     * Accepts the order id as text and parses it into the inherited long id. A null, blank or
     * non-numeric value throws NumberFormatException.
     */
    public void setOrderId(String orderId) {
        super.setOrderId(Long.parseLong(orderId));
    }

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class PartRefundGoodInfo{
        private String platformSku;
        private int quantity;
    }
}
