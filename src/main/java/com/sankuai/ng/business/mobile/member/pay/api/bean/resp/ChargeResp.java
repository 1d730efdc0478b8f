/*
 * 会员充值（含查询充值支付状态）的结果：状态、支付状态码（2 为支付成功，0、1 为支付中）与支付状态说明。
 */
package com.sankuai.ng.business.mobile.member.pay.api.bean.resp;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.member.bean.result.Status;

/**
 * MemberPayApi returns this type from both charge and queryCharge, so one type models the first
 * charge attempt and every later status query.
 */
@Keep
public class ChargeResp {
    public Status status;
    public int payStatus;
    public String payStateMsg;
}
