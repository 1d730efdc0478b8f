/*
 * Holds counts and money totals for deposit card openings, top-ups and card returns.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * Fields are public, so callers may bypass the Lombok accessors.
 */
@Data
public class DepositInfo {

    /**
     * 开卡数量
     */
    public int openCardNum;

    /**
     * 开卡金额
     */
    public long openCardMoney;

    /**
     * 充值数量
     */
    public int fillCardNum;

    /**
     * 充值金额
     */
    public long fillCardMoney;

    /**
     * 退卡数量
     */
    public int returnCardNum;

    /**
     * 退卡金额
     */
    public long returnCardMoney;
}
