package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * 订单返回结果
 *
 */
@Data
public class TradeNoResp {

    /**
     * 交易订单号
     */
    private String tradeno;
}
