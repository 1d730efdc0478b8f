package com.sankuai.sjst.rms.ls.common.cloud.request;

import java.util.List;

import lombok.Data;

/**
 * 约消退款请求类
 */
@Data
public class CrmPayReq {

    /**
     * 会员id
     */
    Long cardId;

    /**
     * 验证码
     */
    String token;

    /**
     * 微信单号，支付流水id
     */
    List<Long> paymentIds;
}
