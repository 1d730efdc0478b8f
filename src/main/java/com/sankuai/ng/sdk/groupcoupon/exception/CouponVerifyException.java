/*
 * 团购券校验未通过：mVerifyErrorCode 为原因（1 券不存在，2 未配置适用菜品，3 团购信息不存在，
 * 4 当前订单没有可用的菜品），mGroupCouponInfo 为查到的券信息（可能为空）。
 */
package com.sankuai.ng.sdk.groupcoupon.exception;

import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;

/**
 * Checked exception with no message; callers branch on mVerifyErrorCode.
 */
public class CouponVerifyException extends Exception {
    public final int mVerifyErrorCode;
    public final GroupCouponInfo mGroupCouponInfo;

    public CouponVerifyException(int verifyErrorCode, GroupCouponInfo groupCouponInfo) {
        this.mVerifyErrorCode = verifyErrorCode;
        // Both fields are final and set only here, with no range check, so a code outside 1 to 4
        // is kept as given.
        this.mGroupCouponInfo = groupCouponInfo;
    }
}
