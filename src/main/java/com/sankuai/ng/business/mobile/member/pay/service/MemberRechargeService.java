/*
 * Declares the member recharge operations a caller can request: loading recharge rules for a
 * member at a shop, a pre-charge step built from an amount and a payment config, creating offline
 * or online charge orders, and querying a charge. Every method returns its response wrapped in an Observable,
 * so callers receive each result through that type rather than directly.
 */
package com.sankuai.ng.business.mobile.member.pay.service;

import com.sankuai.ng.business.mobile.member.pay.api.bean.req.RechargeVO;
import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.ChargeResp;
import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.PreChargeResp;
import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.RechargeRuleResp;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberChargeRuleVO;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberStaffVO;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;

import io.reactivex.Observable;

/**
 * The online and offline charge methods take the same member, amount, gift and operator arguments;
 * the online variant also carries a payment result string.
 */
public interface MemberRechargeService {

    /**
     * 获取会员充值规则
     */
    Observable<RechargeRuleResp> getRechargeRules(long memberId, long shopId);

    /**
     * 创建离线充值订单
     */
    Observable<ChargeResp> createOfflineCharge(long memberId,
                                      RechargeVO rechargeAmount,
                                      MemberChargeRuleVO.Gift gift,
                                      MemberStaffVO operator);

    /**
     * 创建在线充值订单
     */
    Observable<ChargeResp> createOnlineCharge(long memberId,
                                     RechargeVO rechargeAmount,
                                     final String paymentResult,
                                     MemberChargeRuleVO.Gift gift,
                                     MemberStaffVO operator);

    /**
     * 预充值
     */
    Observable<PreChargeResp> preCharge(RechargeVO rechargeAmount, PaymentConfig config);

    /**
     * 充值查询
     */
    Observable<ChargeResp> queryCharge(String chargeId, long cardId, boolean queryType);
}
