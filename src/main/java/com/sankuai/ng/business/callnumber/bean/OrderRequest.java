/*
 * 叫号/取餐请求：按取餐编号（订单号）指定一单。
 */
package com.sankuai.ng.business.callnumber.bean;

import lombok.Data;

@Data
public class OrderRequest {

    private String tradeNo;

    /**
     * As the only constructor, it requires a tradeNo for every instance.
     */
    public OrderRequest(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
