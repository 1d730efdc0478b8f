/*
 * Identifies an order by platform order id and wmType; created empty, then filled through setters.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 查询ODC 订单 Req
 */

@EqualsAndHashCode
@Data
@ToString
public class OrderByPlatformOrderIdReq {
    private String platformOrderId;

    private Integer wmType;
}
