/*
 * Query values for poiId, status and paging; with no no-argument constructor, instances are made
 * through builder().
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 查询ODC 订单 Req
 */

@EqualsAndHashCode
@Data
@Builder
@ToString
public class OdcOrdersReq {
    private Integer poiId;

    private Integer status;

    private Integer pageNo;

    private Integer pageSize;
}
