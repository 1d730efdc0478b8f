/*
 * 不同结果类型之间的转换。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.util;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.result.MatchCouponResult;

public class ResultUtils {

    /**
     * Copies the code and the message from the campaign-side reason into MatchCouponResult's
     * nested UnusableReason; a null reason throws NullPointerException.
     */
    public static MatchCouponResult.UnusableReason transferToMatchCouponResultUnusableReason(UnusableReason reason) {
        return new MatchCouponResult.UnusableReason(reason.getCode(), reason.getMsg());
    }
}
