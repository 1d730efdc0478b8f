/*
 * Flat trade-order record in which each coded field sits beside a matching display name.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

@Data
public class TradeOrderSimple {
    Long id;
    Integer business;
    String businessName;
    Integer paymentType;
    String paymentTypeName;
    /**
     * Time and value are raw Long numbers with no unit stated.
     */
    Long time;
    Long value;
    Integer businessType;
    String businessTypeName;
    /**
     *订单来源
     */
    Integer orderSource;
    /**
     * 设备号
     */
    String deviceId;
}
