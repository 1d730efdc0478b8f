/*
 * Plain data holder for one order record in cloud sync. Lombok @Data generates getters, setters,
 * equals, hashCode and toString for every field, including the protected ones.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Data;

/**
 * 云端单据同步数据
 *
 */
@Data
public class BookOrderSyncData {
    /**
     * Every numeric field is a boxed type, so any of them stays null until it is set.
     */
    private Integer poiId;
    private Integer businessSystem;
    /**
     * 业务类型
     */
    private Integer businessType;
    /**
     * strikeFlag and skipStrike below are separate Integer values, and this class sets neither of
     * them.
     */
    private Integer strikeFlag;
    /**
     * 订单类型
     */
    private Integer orderKind;

    private String orderId;
    private String orderNo;
    /**
     * 订单版本
     */
    private Integer orderVersion;

    /**
     * 来源
     */
    private Integer source;
    /**
     * 设备号
     */
    private String deviceId;
    /**
     * 实收金额
     */
    private Long realMoney;
    /**
     * 结账时间
     */
    private Long checkoutTime;
    /**
     * 操作员工uid
     */
    private String operatorId;
    /**
     * 操作人姓名
     */
    private String operatorName;
    /**
     * 备注
     */
    private String remark;
    /**
     * 订单支付信息
     */
    private String orderPays;

    /**
     * 订单创建时间
     */
    protected Long createdTime;

    /**
     * 订单修改时间
     */
    protected Long modifyTime;

    /**
     * 同步版本号
     */
    protected Long syncVersion;

    /**
     * 是否不需要上游红冲
     */
    private Integer skipStrike;

    /**
     * 操作人的当班id
     */
    private String operatorRotaId;

    /**
     * 所属当班id
     */
    private String belongRotaId;

    /**
     * 收入金额
     */
    private Long income;

    /**
     * 支出金额
     */
    private Long expense;
}
