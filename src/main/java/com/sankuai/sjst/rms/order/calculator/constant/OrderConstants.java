/*
 * Holds a shared string key for the member discount type in a map.
 */
package com.sankuai.sjst.rms.order.calculator.constant;

public class OrderConstants {

    /** 会员折扣信息map的key **/
    public static final String EXTRA_MEMBER_DISCOUNT_TYPE = "memberDiscountType";
}
