/*
 * 叫号订单号列表结果。
 */
package com.sankuai.ng.business.callnumber.bean;

import java.util.List;

import lombok.Data;

@Data
public class OrderNoListResponse {

    /**
     * Holds numbers only; an OrderListRequest with these tradeNos fetches the details.
     */
    private List<String> tradeNos;
}
