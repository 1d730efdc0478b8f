/*
 * Summarizes cancelled recharges: counts and points as int, money in fen as long.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * Unset primitive fields read as zero, not null.
 */
@Data
public class CancelRechargeInfo {

    /**
     * 取消充值条数
     */
    public int cancelRechargeNum;

    /**
     * 取消充值金额(分)
     */
    public long cancelRechargeMoney;

    /**
     * 充值金额(分)
     */
    public long depositOperateMoney;

    /**
     * 赠送充值金额(分)
     */
    public long grantOperateMoney;

    /**
     * 赠送积分数
     */
    public int giftPointsNum;

}
