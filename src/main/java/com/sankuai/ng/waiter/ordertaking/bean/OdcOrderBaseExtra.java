/*
 * 扫码点餐订单的扩展信息（订单列表 orderBaseExtra、详情 orderBase.extra 的 JSON）：催单状态、是否重复支付、
 * 接单方式和自动接单失败的错误码与原因。
 */
package com.sankuai.ng.waiter.ordertaking.bean;

public class OdcOrderBaseExtra {

    /**
     * 1 为已催单
     */
    public int urgeStatus;
    public boolean isRepeatedPay;
    /**
     * 接单方式，见 AutoMode
     */
    public int acceptMode;
    public int errorCode;
    public String acceptErrorMsg;
}
