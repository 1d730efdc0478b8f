/*
 * Batch response pairing a status with output items keyed by string; Lombok @Data generates
 * getters, setters, equals, hashCode and toString.
 */
package com.sankuai.sjst.rms.ls.config.model;

import com.sankuai.sjst.local.server.http.response.thrift.Status;
import com.sankuai.sjst.rms.ls.config.common.BillingIncomeDiscountOutDTO;

import java.util.Map;

import lombok.Data;

/**
 * 计费引擎 应结金额、计费金额查询返回 Resp
 *
 */
@Data
public class BillingIncomeDiscountBatchResp {

    private Map<String, BillingIncomeDiscountOutDTO> billingIncomeDiscountOutMap;

    private Status status;
}
