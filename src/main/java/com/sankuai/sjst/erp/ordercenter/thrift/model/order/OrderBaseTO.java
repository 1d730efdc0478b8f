/*
 * One order's base record as a Thrift struct: localId is the order id the local server made; the other
 * fields carry the local order base row under the same names. Every field is optional.
 */
package com.sankuai.sjst.erp.ordercenter.thrift.model.order;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;

import lombok.Data;

/**
 * 订单模型-基本信息
 */
@ThriftStruct
@Data
public class OrderBaseTO {

    /**
     * Each value is matched in the Thrift encoding by this numeric id rather than by name or
     * position, so an id must stay fixed and never be given a new meaning once peers exchange this
     * struct; the ids here run from 1 to 45 without gaps.
     */
    @ThriftField(value = 1, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String localId;

    /**
     * Every field uses a boxed type, so an optional field missing from the encoded struct stays
     * null; unboxing one into a primitive throws NullPointerException, so readers should check for
     * null first.
     */
    @ThriftField(value = 2, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer orderVersion;

    @ThriftField(value = 3, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer orderOperatorId;

    @ThriftField(value = 4, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String orderNo;

    /**
     * Integer codes such as businessType, type, status and bookStatus are not checked against any
     * enum here; whatever value a producer writes is carried through.
     */
    @ThriftField(value = 5, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer businessType;

    @ThriftField(value = 6, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer type;

    @ThriftField(value = 7, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer status;

    @ThriftField(value = 8, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer bookStatus;

    /**
     * Time fields such as bookTime, orderTime, checkoutTime, refundTime and cancelTime are Long
     * values; this struct fixes no unit or zone, so the producer and the consumer must agree on
     * them.
     */
    @ThriftField(value = 9, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long bookTime;

    @ThriftField(value = 10, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer customerCount;

    /**
     * The money fields from amount to autoOddment are Long values, and nothing here checks any
     * relation between them; whoever fills the struct has to keep the totals consistent.
     */
    @ThriftField(value = 11, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long amount;

    @ThriftField(value = 12, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long receivable;

    @ThriftField(value = 13, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long payed;

    @ThriftField(value = 14, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long oddment;

    @ThriftField(value = 15, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long autoOddment;

    @ThriftField(value = 16, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String autoOddmentRule;

    @ThriftField(value = 17, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long orderTime;

    @ThriftField(value = 18, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String comment;

    @ThriftField(value = 19, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer cashier;

    @ThriftField(value = 20, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer source;

    /**
     * Stored as a String rather than a number, so leading zeros and non-digit characters survive
     * the transfer.
     */
    @ThriftField(value = 21, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String pickupNo;

    @ThriftField(value = 22, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer pickupType;

    @ThriftField(value = 23, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer pickup;

    @ThriftField(value = 24, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long checkoutTime;

    @ThriftField(value = 25, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long refundTime;

    @ThriftField(value = 26, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long cancelTime;

    @ThriftField(value = 27, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long tableId;

    @ThriftField(value = 28, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer tableType;

    @ThriftField(value = 29, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String tableComment;

    @ThriftField(value = 30, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long serviceFee;

    @ThriftField(value = 31, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long keepAmount;

    @ThriftField(value = 32, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String keepReason;

    @ThriftField(value = 33, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer strikeCount;

    @ThriftField(value = 34, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long vipCardId;

    @ThriftField(value = 35, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer deviceId;

    @ThriftField(value = 36, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer lsVersion;

    @ThriftField(value = 37, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer posVersion;

    @ThriftField(value = 38, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer posType;

    @ThriftField(value = 39, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer unionType;

    @ThriftField(value = 40, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String parentOrderId;

    @ThriftField(value = 41, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Integer invoice;

    /**
     * A Boolean, unlike the Integer invoice field just above, so it has three states: null when
     * unset, false and true.
     */
    @ThriftField(value = 42, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Boolean hasInvoice;

    /**
     * An opaque string passed through as is; this struct neither parses nor validates it.
     */
    @ThriftField(value = 43, requiredness = ThriftField.Requiredness.OPTIONAL)
    private String extra;

    @ThriftField(value = 44, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long createdTime;

    /**
     * The highest id in use is 45, so a new field added here takes the next free id, 46.
     */
    @ThriftField(value = 45, requiredness = ThriftField.Requiredness.OPTIONAL)
    private Long modifyTime;
}
