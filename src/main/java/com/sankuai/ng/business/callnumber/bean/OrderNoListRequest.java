/*
 * 叫号订单号列表请求：最近 seconds 秒内的订单。
 */
package com.sankuai.ng.business.callnumber.bean;

import lombok.Data;

@Data
public class OrderNoListRequest {

    /**
     * A boxed Integer, so it is null until set.
     */
    private Integer seconds;
}
