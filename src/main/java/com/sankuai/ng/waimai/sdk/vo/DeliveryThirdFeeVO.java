/*
 * Carries a fee request for one order. It holds the shipping type, an action code, the order ID
 * and the fee as text, and is created through the Lombok builder.
 */
package com.sankuai.ng.waimai.sdk.vo;

import com.sankuai.ng.waimai.sdk.constant.WmShippingTypeEnum;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Builder
public class DeliveryThirdFeeVO {

    /**
     * 配送方式
     */
    public WmShippingTypeEnum shippingType;

    /**
     * 请求费用的动作类型
     */
    public int action;

    /**
     * 订单 ID
     */
    public String orderId;

    /**
     * 运单费用
     */
    public String shippingFee;
}
