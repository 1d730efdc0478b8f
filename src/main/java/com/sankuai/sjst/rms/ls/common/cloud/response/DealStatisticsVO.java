/*
 * Groups five per-category blocks (deals, recharges, recharge cancellations, card returns,
 * deposits) of a transaction statistics result; Lombok @Data adds accessors.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * 交易统计
 */
@Data
public class DealStatisticsVO {
    public DealInfo dealInfo;
    public RechargeInfo rechargeInfo;
    public CancelRechargeInfo cancelRechargeInfo;
    public ReturnCardInfo returnCardInfo;
    public DepositInfo depositInfo;
}
