/*
 * Returned-card count and amounts with Lombok accessors; unlike RechargeInfo, no merge method.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

@Data
public class ReturnCardInfo {
    public int returnCardNum;
    public long returnCardMoney;
    public long depositOperateMoney;
    public long grantOperateMoney;
    public int giftPointsNum;
}
