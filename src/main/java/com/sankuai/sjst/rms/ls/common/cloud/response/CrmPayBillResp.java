/*
 * Holds a member bill payment reply: ids, original and received amounts, main and gift card spend,
 * points used, offset and earned, post-payment balances, remaining points and order time.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;
import lombok.ToString;

/**
 * Fields are package-private; Lombok adds public accessors.
 */
@Data
@ToString
public class CrmPayBillResp {
    /**
     * 会员id
     */
    Long cardId;
    /**
     * 订单号
     */
    String orderId;
    /**
     * 原价消费金额
     */
    Long orderMoney;
    /**
     * 实收金额
     */
    Long receiveMoney;
    /**
     * 主卡折后消费
     */
    Long mainConsumeMoney;
    /**
     * 副卡折后消费
     */
    Long giftConsumeMoney;
    /**
     * 使用积分数量
     */
    Long usePointsNum;
    /**
     * 积分抵消金额
     */
    Long pointsActMoney;
    /**
     * 获取积分数量
     */
    Long giftPointsNum;
    /**
     * 支付后主卡余额
     */
    Long mainBalance;
    /**
     * 支付后副卡余额
     */
    Long giftBalance;
    /**
     * 剩余积分
     */
    Long pointsNum;

    /**
     * 订单时间
     */
    Long ctime;
}
