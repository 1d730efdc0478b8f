/*
 * Lombok bean for the pushed payment result. Every field is boxed, so any field not set before
 * sending stays null.
 */
package com.sankuai.sjst.rms.ls.order.common;

import lombok.Data;

/**
 * 扫码支付结果推送给发起设备的数据（json）：订单、金额、支付方式、状态、时间、流水号、二维码类型，以及订单的业务类型与取餐号。
 */
@Data
public class PayResultTO {

    private String orderId;

    private Long payed;

    private Integer payType;

    private Integer businessType;

    private String pickupNo;

    private Integer status;

    private Long payTime;

    private String tradeNo;

    private Integer qrType;
}
