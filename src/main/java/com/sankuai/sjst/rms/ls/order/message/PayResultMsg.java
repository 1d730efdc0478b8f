/*
 * Holds one pushed online-payment result as plain fields; Lombok @Data generates accessors,
 * equals, hashCode and toString, and no field is validated.
 */
package com.sankuai.sjst.rms.ls.order.message;

import lombok.Data;

/**
 * 云端推送的在线（扫码）支付结果：订单（outOrderId）、支付流水号、状态、支付方式、二维码类型、金额（分）、
 * 支付时间与发起支付的设备；PayResultMsgHandler 由消息 json 解析
 */
@Data
public class PayResultMsg {

    private String outOrderId;

    private String tradeno;

    private Integer status;

    private Integer payType;

    private String payTypeName;

    private Integer qrType;

    private Long totalFee;

    private Long createdTime;

    private String deviceId;
}
