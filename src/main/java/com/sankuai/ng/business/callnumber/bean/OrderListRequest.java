/*
 * 叫号订单明细列表请求：拉取最近 seconds 秒内变化的订单，或按订单号拉取指定的订单。
 */
package com.sankuai.ng.business.callnumber.bean;

import java.util.List;

import lombok.Data;

@Data
public class OrderListRequest {

    /**
     * Boxed, so it stays null when left unset.
     */
    private Integer seconds;

    /**
     * The order numbers to fetch; null when unset.
     */
    private List<String> tradeNos;
}
