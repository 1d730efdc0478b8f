/*
 * Recharge totals that can be merged field by field; add sums another instance's counts and
 * amounts into this one and returns it.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

@Data
public class RechargeInfo {
    public int rechargeNum;
    public long rechargeMoney;
    public long depositOperateMoney;
    public long grantOperateMoney;
    public int giftPointsNum;

    public RechargeInfo add(RechargeInfo others) {
        this.rechargeNum += others.getRechargeNum();
        this.rechargeMoney += others.getRechargeMoney();
        this.depositOperateMoney += others.getDepositOperateMoney();
        this.grantOperateMoney += others.getGrantOperateMoney();
        this.giftPointsNum += others.getGiftPointsNum();
        return this;
    }
}
