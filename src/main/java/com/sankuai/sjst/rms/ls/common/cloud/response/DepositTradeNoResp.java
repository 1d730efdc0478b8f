/*
 * Wraps the single trade number returned for a deposit operation.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

@Data
public class DepositTradeNoResp {

    /**
     * dxpos的交易号
     */
    private Long tradeNo;

}
