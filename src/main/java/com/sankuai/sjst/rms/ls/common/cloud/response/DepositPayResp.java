package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * 充值请求返回数据类
 */
@Data
public class DepositPayResp {

    /**
     * 支付状态
     */
    private int payStatus;
}
