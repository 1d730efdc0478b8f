/*
 * 叫号订单类型：ING 进行中（待叫号/叫号中，未取餐），ED 已完成（已取餐，历史订单）。
 */
package com.sankuai.ng.business.callnumber.bean.enumm;

public enum OrderTypeEnum {
    ING,
    ED
}
