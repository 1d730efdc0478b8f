/*
 * Adds payment fields to the base result; callSuper makes equals and hashCode also compare
 * resultCode and resultInfo.
 */
package com.sankuai.erp.wx.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 请求支付的结果：现金支付直接展示结果，否则展示桌号与支付二维码链接
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrderPayResponse extends BaseTeResponse {
    private boolean cashPayment;
    private String tableNo;
    private String qrLinkInfo;
}
