/*
 * Implements the recharge operations as thin wrappers over MemberPayApi: each method builds a
 * request bean from its arguments, gets a MemberPayApi client from ApiClient on every call, and
 * sends the request. Every response then passes through ApiTransformers.transformer(), is
 * subscribed on the io scheduler, and is observed on the main thread, so callers can update UI
 * directly in their handlers. The class has no fields, so calls share no state and may come in
 * any order.
 */
package com.sankuai.ng.business.mobile.member.pay.service;

import com.sankuai.ng.business.mobile.member.pay.api.MemberPayApi;
import com.sankuai.ng.business.mobile.member.pay.api.bean.req.ChargeQueryReq;
import com.sankuai.ng.business.mobile.member.pay.api.bean.req.ChargeReq;
import com.sankuai.ng.business.mobile.member.pay.api.bean.req.PreChargeReq;
import com.sankuai.ng.business.mobile.member.pay.api.bean.req.RechargeRuleReq;
import com.sankuai.ng.business.mobile.member.pay.api.bean.req.RechargeVO;
import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.ChargeResp;
import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.PreChargeResp;
import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.RechargeRuleResp;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberChargeRuleVO;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberStaffVO;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;

import io.reactivex.Observable;

public class MemberRechargeServiceImpl implements MemberRechargeService {
    @Override
    public Observable<RechargeRuleResp> getRechargeRules(long memberId, long shopId) {
        // Rule lookups and charge queries send their request as a map from convertToMap(), while
        // pre-charge and charge creation pass the request bean itself.
        RechargeRuleReq memberRechargeReq = new RechargeRuleReq(memberId, shopId);
        // The request is subscribed on the io scheduler and the result is observed on the main
        // thread; without observeOn, results would arrive on whatever thread the subscribeOn
        // scheduler uses.
        return ApiClient.create(MemberPayApi.class).getRechargeRules(memberRechargeReq.convertToMap())
                .compose(ApiTransformers.transformer())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread());
    }

    @Override
    public Observable<PreChargeResp> preCharge(RechargeVO rechargeAmount, PaymentConfig config) {
        // PreChargeReq.createTO combines the amount with the payment configuration into a single
        // request.
        PreChargeReq memberPreChargeReq = PreChargeReq.createTO(rechargeAmount, config);
        return ApiClient.create(MemberPayApi.class).preCharge(memberPreChargeReq).compose(ApiTransformers.transformer())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread());
    }

    @Override
    public Observable<ChargeResp> createOfflineCharge(long memberId, RechargeVO rechargeAmount, MemberChargeRuleVO.Gift gift,
                                             MemberStaffVO operator) {
        // The offline request is built from member, amount, gift and operator only; online charges
        // use the same charge endpoint but a different factory.
        ChargeReq memberOffLineChargeReq = ChargeReq.createOffLineChargeTO(memberId, rechargeAmount, gift, operator);
        return ApiClient.create(MemberPayApi.class).charge(memberOffLineChargeReq).compose(ApiTransformers.transformer())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread());
    }

    @Override
    public Observable<ChargeResp> createOnlineCharge(long memberId, RechargeVO rechargeAmount, String paymentResult,
                                            MemberChargeRuleVO.Gift gift, MemberStaffVO operator) {
        // paymentResult is passed unchanged to the request factory; both charge kinds post to
        // MemberPayApi.charge and differ only in the request that is built.
        ChargeReq memberOnLineChargeReq = ChargeReq.createOnLineChargeTO(memberId, rechargeAmount, paymentResult, gift, operator);
        return ApiClient.create(MemberPayApi.class).charge(memberOnLineChargeReq).compose(ApiTransformers.transformer())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread());
    }

    @Override
    public Observable<ChargeResp> queryCharge(String chargeId, long cardId, boolean queryType) {
        ChargeQueryReq memberQueryReq = new ChargeQueryReq(chargeId, cardId, queryType);
        return ApiClient.create(MemberPayApi.class).queryCharge(memberQueryReq.convertToMap())
                .compose(ApiTransformers.transformer())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread());
    }
}
