/*
 * Result of consuming coupons: the trade number, the deal title, and the list of consumed coupon
 * codes.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CouponConsumeResp {

    /**
     * 交易单号
     */
    private String tradeNo;

    /**
     * 券项目标题
     */
    private String dealTitle;

    /**
     * 券码列表
     */
    private List<String> couponCodes;


}
