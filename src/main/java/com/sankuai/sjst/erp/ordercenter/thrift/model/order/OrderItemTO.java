/*
 * One dish line of an order as a Thrift struct, carrying the local order goods row under the same
 * names (the order it belongs to is the enclosing OrderTO). Every field is optional.
 */
package com.sankuai.sjst.erp.ordercenter.thrift.model.order;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;

import lombok.Data;

/**
 * 订单模型-商品信息
 */
@ThriftStruct
@Data
public class OrderItemTO {

    /**
     * Ids 1 to 49 identify the fields in the Thrift encoding regardless of names and order, so
     * none may be renumbered or reused without breaking peers that read this struct.
     */
    @ThriftField(value = 1, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String no;

    @ThriftField(value = 2, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String parentNo;

    @ThriftField(value = 3, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String batchNo;

    /**
     * Boxed types let every optional field stay null when absent; code that unboxes skuId, count,
     * price and the like must check for null first.
     */
    @ThriftField(value = 4, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long skuId;

    @ThriftField(value = 5, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long spuId;

    @ThriftField(value = 6, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String name;

    @ThriftField(value = 7, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String spuName;

    @ThriftField(value = 8, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String specs;

    @ThriftField(value = 9, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String unit;

    @ThriftField(value = 10, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long unitId;

    @ThriftField(value = 11, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long cateId;

    @ThriftField(value = 12, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer type;

    /**
     * For Boolean wrapper fields such as isCombo, isWeight and isComboContainMethodPrice, Lombok
     * keeps the is prefix inside accessor names, so it generates getIsCombo and setIsCombo.
     */
    @ThriftField(value = 13, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Boolean isCombo;

    @ThriftField(value = 14, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Boolean serving;

    /**
     * count holds whole numbers, while weight is a Double; a Double cannot store most decimal
     * fractions exactly, so 0.1 plus 0.2 does not equal 0.3 when weights are summed.
     */
    @ThriftField(value = 15, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer count;

    @ThriftField(value = 16, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer spuCount;

    @ThriftField(value = 17, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Double weight;

    /**
     * Has three states: null when unset, false or true.
     */
    @ThriftField(value = 18, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Boolean isWeight;

    /**
     * The price fields from price to comboAddPrice are Long values; no relation between them, such
     * as totalPrice against price times count, is checked by this struct.
     */
    @ThriftField(value = 19, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long price;

    @ThriftField(value = 20, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long actualPrice;

    @ThriftField(value = 21, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long totalPrice;

    @ThriftField(value = 22, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long originalTotalPrice;

    @ThriftField(value = 23, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long memberPrice;

    @ThriftField(value = 24, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long attrPrice;

    @ThriftField(value = 25, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long attrActualPrice;

    @ThriftField(value = 26, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long comboAddPrice;

    /**
     * An Integer rather than a Boolean, so any code the producer writes passes through unchanged.
     */
    @ThriftField(value = 27, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer priceModified;

    @ThriftField(value = 28, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String comment;

    /**
     * Kept as a raw string; its format is neither parsed nor validated here.
     */
    @ThriftField(value = 29, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String attrs;

    @ThriftField(value = 30, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer groupId;

    @ThriftField(value = 31, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer groupType;

    /**
     * Integer codes such as type, status, groupType and performanceStatus are carried without any
     * range check.
     */
    @ThriftField(value = 32, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer status;

    @ThriftField(value = 33, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Boolean temp;

    @ThriftField(value = 34, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String printerId;

    @ThriftField(value = 35, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer performanceStatus;

    @ThriftField(value = 36, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Boolean isComboContainMethodPrice;

    @ThriftField(value = 37, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Boolean isComboContainSidePrice;

    @ThriftField(value = 38, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String reason;

    @ThriftField(value = 39, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer orderOperatorType;

    @ThriftField(value = 40, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long orderOperator;

    @ThriftField(value = 41, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer source;

    @ThriftField(value = 42, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String subOrderId;

    @ThriftField(value = 43, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String unionGroup;

    @ThriftField(value = 44, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Boolean mandatoryDish;

    @ThriftField(value = 45, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer pack;

    /**
     * orderTime, createdTime and modifyTime are Long values, and this struct fixes no unit for
     * them.
     */
    @ThriftField(value = 46, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long orderTime;

    @ThriftField(value = 47, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String extra;

    @ThriftField(value = 48, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long createdTime;

    /**
     * The highest id in use is 49, so a new field takes 50.
     */
    @ThriftField(value = 49, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long modifyTime;
}
