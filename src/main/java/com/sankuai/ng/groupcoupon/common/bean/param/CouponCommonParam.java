/*
 * Coupon fields shared by the request types: the order, the platform type, and lists of codes,
 * encrypted codes, pay numbers and trade numbers.
 */
package com.sankuai.ng.groupcoupon.common.bean.param;

import com.sankuai.sjst.rms.ls.order.bo.Order;

import java.util.List;

import lombok.Data;

@Data
public class CouponCommonParam {
    private Order order;
    private List<String> couponCodeList;
    private int couponPlatformType;
    private List<String> encryptedCodes;
    private List<String> payNos;
    private List<String> tradeNos;
}
