/*
 * Request for coupon records, looked up by lists of coupon codes and merchant order numbers.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import java.util.List;

import lombok.Data;

@Data
public class CouponRecordReq {

    /**
     * 代金券实体卡号
     */
    private List<String> couponCodes;

    /**
     * 商户订单号
     */
    private List<String> tradeNos;
}
