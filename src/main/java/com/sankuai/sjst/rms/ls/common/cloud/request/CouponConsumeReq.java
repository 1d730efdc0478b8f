/*
 * Request to redeem a coupon by its code, with the number of coupons used, the owning merchant,
 * the consuming order's identifiers, the deal and charged amounts as integers, and the channel.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Data;

@Data
public class CouponConsumeReq {

    /**
     * 优惠券实体码
     */
    private String couponCode;

    /**
     * 使用张数
     */
    private Integer count;

    /**
     * 商户id：该券属于哪个商户
     */
    private Integer eId;

    /**
     * 商户名称：eId对应的商家名称
     */
    private String eName;

    /**
     * 消费凭证：本地订单号或外部订单id等
     */
    private String localId;

    /**
     * 商户订单号
     */
    private String tradeNo;

    /**
     * 交易金额
     */
    private Integer dealValue;

    /**
     * 消费渠道
     */
    private Integer channel;

    /**
     * 扣款金额
     */
    private Integer couponBuyPrice;

}
