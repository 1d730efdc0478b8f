/*
 * Holds the member payment records returned in a consumption-detail response; Lombok generates its
 * accessors.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import java.util.List;

import lombok.Data;

/**
 * 消费详情响应
 */
@Data
public class CrmResp {
    List<CrmPayment> payments;
}
