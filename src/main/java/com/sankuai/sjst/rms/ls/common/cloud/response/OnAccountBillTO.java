/*
 * Holds one on-account bill record as a plain mutable data object, carrying the subject and
 * enterprise it belongs to, the transaction's number, time, amount, payment method, terminal and
 * operator, and the subject's limit, on-account amount, balance and password-free amount.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields. With no final
 * fields, the generated constructor takes no arguments, and every field is a boxed type that stays
 * null until set.
 */
@Data
public class OnAccountBillTO {

    /**
     * id
     */
    private Long id;

    /**
     * 挂账科目id
     */
    private Long subjectId;

    /**
     * 挂账科目
     */
    private String subjectName;

    /**
     * 交易类型
     */
    private Integer transType;

    /**
     * 交易单号
     */
    private String transNo;

    /**
     * 交易时间
     */
    private Long transTime;

    /**
     * 交易金额
     */
    private Long transMoney;

    /**
     * 交易方式
     */
    private Integer payMethod;

    /**
     * 交易方式名称
     */
    private String payMethodName;

    /**
     * 交易终端
     */
    private Integer transTerminal;

    /**
     * 操作人
     */
    private String creatorName;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 限额
     */
    private Long limitMoney;

    /**
     * 挂账金额
     */
    private Long onAccountMoney;

    /**
     * 科目余额
     */
    private Long balance;

    /**
     * 免密额度
     */
    private Long freeMoney;

    /**
     * 企业id
     */
    private Long enterpriseId;

    /**
     * 企业名称
     */
    private String enterpriseName;

    /**
     * 订单号
     */
    private String orderNo;
}
