/*
 * 会员卡储值的 CRM 接口（rmsAPI）：充值规则、预下单、充值与充值结果查询
 */
package com.sankuai.ng.business.mobile.member.pay.api;

import com.sankuai.ng.business.mobile.member.pay.api.bean.req.ChargeReq;
import com.sankuai.ng.business.mobile.member.pay.api.bean.req.PreChargeReq;
import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.ChargeResp;
import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.PreChargeResp;
import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.RechargeRuleResp;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.QueryMap;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 调 CRM 的会员卡储值接口：充值规则、预下单、充值、充值结果查询。
 */
@UniqueKey("rmsAPI")
public interface MemberPayApi {

    /**
     * 按卡类型与等级查充值规则
     */
    @GET("/api/v1/adapters/crm/cards/recharge/rules/query")
    Observable<ApiResponse<RechargeRuleResp>> getRechargeRules(@QueryMap Map<String, String> params);

    /**
     * 充值预下单，拿到充值单号
     */
    @POST("/api/v1/adapters/crm/cards/recharge/prepay")
    Observable<ApiResponse<PreChargeResp>> preCharge(@Body PreChargeReq req);

    /**
     * 充值（线下收款或线上支付码）
     */
    @POST("/api/v1/adapters/crm/cards/recharge/charge")
    Observable<ApiResponse<ChargeResp>> charge(@Body ChargeReq req);

    /**
     * 查充值单的支付结果
     */
    @GET("/api/v1/adapters/crm/cards/recharge/query")
    Observable<ApiResponse<ChargeResp>> queryCharge(@QueryMap Map<String, String> params);
}
