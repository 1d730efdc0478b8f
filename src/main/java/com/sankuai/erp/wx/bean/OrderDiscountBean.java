/*
 * Lombok @Data bean carrying both a money amount and a rate as floats.
 */
package com.sankuai.erp.wx.bean;

import lombok.Data;

/**
 * 整单折扣请求：桌号、折扣金额与折扣率
 */
@Data
public class OrderDiscountBean {
    private String tableNo;
    private float discountMoney;
    private float discountRate;
}
