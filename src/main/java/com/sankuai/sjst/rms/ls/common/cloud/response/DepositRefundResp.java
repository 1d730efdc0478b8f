package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * 充值卡退款返回对象
 */
@Data
public class DepositRefundResp {

    /**
     * 退款状态
     */
    private int refundStatus;
}
