/*
 * 标记类支付金额输入框的参数：支付方式名称、默认填入金额与应收金额（分），由 PayInputParamsFactory 按当前订单算出。
 */
package com.sankuai.ng.checkout.bean;

public class CommonMarkPayInputParams {
    /** 支付方式名称 */
    public String title;
    /** 默认填入的金额，分 */
    public long defaultPrice;
    /** 应收金额，分 */
    public long receivablePrice;
}
