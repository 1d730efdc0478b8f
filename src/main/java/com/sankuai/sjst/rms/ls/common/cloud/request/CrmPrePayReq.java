/*
 * Carries a CRM card prepayment request: the card number, order number and token, plus a list of
 * payment items that may each carry one coupon. Lombok @Data generates accessors, equals, hashCode
 * and toString for the outer class and both nested classes.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import java.util.List;

import lombok.Data;

/**
 * @description:crm卡类预支付请求参数
 **/
@Data
public class CrmPrePayReq {
    /**
     * 会员卡号
     */
    Long cardId;
    /**
     * 订单号
     */
    String orderId;
    /**
     * token
     */
    String token;
    /**
     * 支付项
     */
    List<PayItem> payItems;

    /**
     * One payment item; its amounts are Long wrappers, so an unset value stays null rather than
     * zero.
     */
    @Data
    public static class PayItem {
        /**
         * 支付类型
         */
        Integer payType;
        /**
         * 本卡类下分摊的金额
         */
        Long total;
        /**
         * 会员积分支付分
         */
        Long pointActMoney;
        /**
         * 优惠券信息
         */
        CouponReq couponReq;
    }

    /**
     * Coupon details attached to one payment item, with its amounts held as Integer.
     */
    @Data
    public static class CouponReq {
        /**
         * 分摊后本优惠券抵扣的金额
         */
        Integer amount;
        /**
         * 认证券码
         */
        String couponId;
        /**
         * 优惠券类型
         */
        Integer type;
        /**
         * 认证价格
         */
        Integer certifyPrice;
    }
}
