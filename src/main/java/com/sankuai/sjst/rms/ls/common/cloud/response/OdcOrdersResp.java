/*
 * Holds a list of order items plus a separate total count.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import java.util.List;

import lombok.Data;

@Data
public class OdcOrdersResp {

    private List<OrderItemTo> orderItemTos;
    private Integer totalCount;
}
