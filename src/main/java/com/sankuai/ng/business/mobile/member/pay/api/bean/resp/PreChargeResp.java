/*
 * 会员充值预下单的结果：状态与云端生成的充值单号，正式充值与查询支付状态都用这个单号。
 */
package com.sankuai.ng.business.mobile.member.pay.api.bean.resp;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.member.bean.result.Status;

/**
 * orderNo is a long, while ChargeQueryReq holds the charge id as a String.
 */
@Keep
public class PreChargeResp {
    public Status status;
    public long orderNo;
}
