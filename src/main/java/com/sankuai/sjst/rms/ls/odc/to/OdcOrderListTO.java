/*
 * Lombok @Data holder for one page of task items and the total count.
 */
package com.sankuai.sjst.rms.ls.odc.to;

import com.sankuai.sjst.rms.ls.common.cloud.response.OrderItemTo;

import java.util.List;

import lombok.Data;

/**
 * 接单任务列表（一页）：任务项与总数
 */
@Data
public class OdcOrderListTO {

    private List<OrderItemTo> itemList;

    private int totalCount;
}
