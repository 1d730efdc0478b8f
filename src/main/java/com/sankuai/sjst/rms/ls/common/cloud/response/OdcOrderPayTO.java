/*
 * Holds one payment record of an order for data transfer; Lombok @Data generates its getters,
 * setters, equals, hashCode and toString.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

@Data
public class OdcOrderPayTO {

    /**
     * 支付状态
     */
    private Integer status;

    /**
     * 平台交易编号
     */
    private String tradeNo;

    /**
     * 支付类型
     */
    private Integer type;

    /**
     * 扩展字段
     */
    private String extra;

    /**
     * 支付方式编码
     */
    private Integer payType;

    /**
     * 支付方式名称
     */
    private String payTypeName;

    /**
     * 支付原因
     */
    private String reason;

    /**
     * 实际支付金额
     */
    private Long payed;

    private Boolean newAdd;

    /**
     * 内部退款编号
     */
    private String refundNo;

    /**
     * Primitive, so it reads 0 rather than null when never set, unlike the boxed fields above.
     */
    private long debtIndividual;

    /**
     * 操作人name
     */
    private String operatorName;

    /**
     * Primitive, so it defaults to false when never set.
     */
    private boolean manual;

    private long createdTime;
}
