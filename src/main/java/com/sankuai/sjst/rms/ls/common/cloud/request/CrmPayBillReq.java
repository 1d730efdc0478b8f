/*
 * Holds a bill-posting request: member card, order, start time, payment ids, payment lines and
 * money totals, with Lombok accessors.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import java.util.List;

import lombok.Data;

/**
 * 账单记账
 */
@Data
public class CrmPayBillReq {
    Long cardId;
    String orderId;
    Long beginTime;

    // 微信单号
    List<Long> paymentIds;

    // 支付信息
    List<CrmPayInfo> pays;

    // 账单金额
    Long orderMoney;

    // 实收金额
    Long receiveMoney;

    // 积分抵扣金额
    Long pointsActMoney;

    // 卡券抵扣金额
    String couponActMoney;
}
