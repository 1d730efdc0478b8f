/*
 * Refund counts and amounts as public fields with Lombok accessors; nothing here computes them.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

@Data
public class RefundInfoDTO {
    public int refundNum;
    public long refundDepositMoney;
    public long refundGrantMoney;
    public long refundPointsNum;
    public long refundPointsActMoney;
    public long refundGiftPointsNum;
}
