/*
 * Built through Lombok's builder; all fields are boxed, so any field left unset is null.
 */
package com.sankuai.sjst.rms.ls.order.service.param;

import lombok.Builder;
import lombok.Data;

/**
 * 必点菜查询参数：桌台区域、桌台、就餐人数与下单渠道（MandatoryDishesChannel）；规则按渠道与区域匹配，按人数计算份数
 */
@Data
@Builder
public class MDQueryParam {

    private Integer tableAreaId;

    private Long tableId;

    private Integer customerNum;

    private Integer channel;
}
