/*
 * 按券号批量使用券的入参：订单（BaseApplyParam），使用时间、每张券的使用次数、券号、券类型，以及匹配时得到的可用券信息。
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.coupon.result.MatchCouponResult;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = false makes equals and hashCode compare only the fields declared here and ignore the
 * order inherited from BaseApplyParam.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CouponBatchApplyParam extends BaseApplyParam {

    private long applyTime;

    private int useCount;

    private List<Long> couponIdList;

    private int couponType;

    private MatchCouponResult.UsableCouponInfo usableCouponInfo;
}
