/*
 * Holds one coupon record from a cloud response: trade number, coupon code, deal title, consume
 * and revoke times, order and write-off amounts, and integer status and channel codes.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;
import lombok.ToString;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; boxed fields may be null.
 */
@Data
@ToString
public class CouponRecordTO {

    /**
     * 交易单号
     */
    private String tradeNo;

    /**
     * 优惠券编码
     */
    private String couponCode;

    /**
     * 商品标题
     */
    private String dealTitle;

    /**
     * 消费时间
     */
    private Long consumeTime;

    /**
     * 撤销时间
     */
    private Long revokeTime;

    /**
     * 订单金额
     */
    private Long dealValue;

    /**
     * 核销金额
     */
    private Long couponBuyPrice;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 核销方式
     */
    private Integer channel;

}
