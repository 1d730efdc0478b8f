/*
 * 叫号订单明细列表结果。
 */
package com.sankuai.ng.business.callnumber.bean;

import java.util.List;

import lombok.Data;

@Data
public class OrderListResponse {

    private List<CNOrder> orders;
}
