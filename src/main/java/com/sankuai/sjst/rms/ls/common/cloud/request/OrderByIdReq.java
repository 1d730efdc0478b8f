/*
 * Holds a single order id for lookup, either set after empty construction or passed to the
 * one-argument constructor.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 云端订单id查询Req
 */

@EqualsAndHashCode
@Data
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class OrderByIdReq {
    private Long orderId;
}
