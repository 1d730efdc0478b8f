package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @description:预授权(CRM)状态查询请求
 **/
@Data
@AllArgsConstructor
public class DepositPayResultReq {

    /**
     * 押金类型
     */
    private String capitalType;

    /**
     * 支付流水号、预授权流水号
     */
    private long payTradeNo;



}
