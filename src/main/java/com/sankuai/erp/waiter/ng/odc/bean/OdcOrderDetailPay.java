/*
 * 订单详情接口返回的一笔支付（orderPays）。payed 单位为分；团购券支付的 extra 是券信息 JSON。
 */
package com.sankuai.erp.waiter.ng.odc.bean;

public class OdcOrderDetailPay {

    public int payType;
    public String payTypeName;
    public long payed;
    public String extra;
}
