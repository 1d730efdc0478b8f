package com.sankuai.sjst.rms.ls.common.cloud.request;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description 查询订单下发票清单请求
 */
@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class QueryOrderInvoiceReq {

    /**
     * 订单ID
     */
    private List<String> orderIds;

    /**
     * 订单业务类型
     */
    private Integer orderBusinessType;
}
