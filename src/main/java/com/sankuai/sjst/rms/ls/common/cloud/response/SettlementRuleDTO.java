/*
 * Holds one settlement rule as plain data; Lombok @Data generates accessors, equals, hashCode and
 * toString over all fields, the public ones included.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import java.util.Date;

import lombok.Data;

/**
 * 结算规则模式DTO
 */
@Data
public class SettlementRuleDTO {

    private Long id;

    /**
     * 默认结算方式配置ID
     */
    private Integer defaultConfigId;

    private Byte businessSettlementType;

    private Integer businessPaymentMode ;

    private String businessPaymentCode;

    private String settlementModeCode;

    private Integer componentItem;

    private Byte actualIncomeFlag;

    private Byte incomeFlag;

    private Byte discountFlag;

    private Integer inBookAccount;

    private Long discount;

    private Long income;

    private Boolean deleted;

    private Integer visibleInWeb;

    private Date expiresTime;

    /**
     * Primitive int, so unlike the other fields it reads 0 rather than null when never set.
     */
    public int settlementCategory;

    public String settlementModeConstantName;

    public Boolean settlementNameDynamic;

    public String settlementName;
}
