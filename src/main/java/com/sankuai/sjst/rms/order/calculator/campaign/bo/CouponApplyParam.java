/*
 * Adds the coupon, the goods numbers it targets and its apply time to the common apply inputs.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;

import java.util.List;

import lombok.Data;

@Data
public class CouponApplyParam extends BaseApplyParam {
    private CouponInfo couponInfo;

    private List<String> goodsNoList;

    private long applyTime;
}
