/*
 * Carries one deposit refund record, either built locally by valueFrom or filled in from
 * serialized data. valueFrom draws on a deposit, the chosen refund type and the current shop
 * account. Boxed fields stay nullable, and the numeric getters turn a missing value into 0 through
 * the private getValue overloads. The enum getters translate the raw action and type codes, and
 * DepositModelImpl reads these getters to fill a printed refund ticket.
 */
package com.sankuai.ng.business.deposit.common.net.bean;

import com.sankuai.ng.business.deposit.common.constants.DepositAction;
import com.sankuai.ng.business.deposit.common.constants.DepositPurpose;
import com.sankuai.ng.business.deposit.common.constants.DepositPushAction;
import com.sankuai.ng.common.info.ShopInfoManager;

import java.io.Serializable;

public class PushRefundTO implements Serializable {

    /** 退款中 */
    public static final int RECORD_STATUS_REFUNDING = 1;
    /** 退款成功 */
    public static final int RECORD_STATUS_SUCCESS = 2;
    /** 退款失败 */
    public static final int RECORD_STATUS_FAILED = 3;

    private Integer accId;
    private String accName;
    private Long depositId;
    private String depositNo;
    private Integer type;
    private Long tradeNo;
    private Long capitalOrderId;
    private String bizOrderNo;
    private String paperNo;
    private Integer action;

    /**
     * Refund amount as passed to valueFrom; getAmount reads 0 when it is missing.
     */
    private Long amount;

    private Integer payType;

    private String payTypeName;

    private Long createdTime;

    /**
     * Holds one of the RECORD_STATUS_* codes above; valueFrom always sets RECORD_STATUS_SUCCESS.
     */
    private Integer recordStatus;
    private String baseComment;
    private String recordComment;
    private String customerName;
    private String customerMobile;

    /**
     * Custom name of the deposit; when it is empty, the printed ticket falls back to a name
     * derived from the purpose.
     */
    private String displayName;

    public String getDepositNo() {
        return depositNo;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setTradeNo(Long tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getBizOrderNo() {
        return bizOrderNo;
    }

    public void setBizOrderNo(String bizOrderNo) {
        this.bizOrderNo = bizOrderNo;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public String getBaseComment() {
        return baseComment;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getPaperNo() {
        return paperNo;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    /**
     * These numeric getters never return null: a missing boxed value reads as 0, so a stored 0
     * cannot be told apart from an absent field.
     */
    public int getAccId() {
        return getValue(accId);
    }

    public long getDepositId() {
        return getValue(depositId);
    }

    public long getTradeNo() {
        return getValue(tradeNo);
    }

    public long getCapitalOrderId() {
        return getValue(capitalOrderId);
    }

    public long getAmount() {
        return getValue(amount);
    }

    public int getPayType() {
        return getValue(payType);
    }

    public long getCreatedTime() {
        return getValue(createdTime);
    }

    public int getRecordStatus() {
        return getValue(recordStatus);
    }

    public int getActionValue() {
        return getValue(action);
    }

    public int getTypeValue() {
        return getValue(type);
    }

    public String getRecordComment() {
        return recordComment;
    }

    /**
     * Codes that DepositPushAction.fromValue does not recognize map to UN_KNOWN, so callers never
     * receive null here.
     */
    public DepositPushAction getAction() {
        DepositPushAction depositPayAction = DepositPushAction.fromValue(action);
        return depositPayAction == null ? DepositPushAction.UN_KNOWN : depositPayAction;
    }

    /**
     * Unlike getPurpose, this falls back to DepositPurpose.UNKNOWN instead of returning null.
     */
    public DepositPurpose getType() {
        DepositPurpose depositPurpose = DepositPurpose.fromValue(type);
        return depositPurpose == null ? DepositPurpose.UNKNOWN : depositPurpose;
    }

    /**
     * Builds a successful refund record in three parts. Deposit fields come from depositBaseTO,
     * the account comes from ShopInfoManager at call time, and payment comes from
     * selectedRefundType, with action fixed to DepositAction.REFUND. createdTime is not set here,
     * so getCreatedTime reads 0 until setCreatedTime is called. Both depositBaseTO and
     * selectedRefundType are dereferenced and must be non-null.
     */
    public static PushRefundTO valueFrom(DepositBaseTO depositBaseTO, long amount, String recordComment,
            RefundType selectedRefundType, long tradeNo) {
        PushRefundTO result = new PushRefundTO();
        result.displayName = depositBaseTO.getDisplayName();
        result.type = depositBaseTO.getType();
        result.accId = ShopInfoManager.getInstance().getAccountId();
        result.accName = ShopInfoManager.getInstance().getAccountName();
        result.depositId = depositBaseTO.getId();
        result.depositNo = depositBaseTO.getDepositNo();
        result.type = depositBaseTO.getType();
        result.tradeNo = tradeNo;
        result.bizOrderNo = depositBaseTO.getBizOrderNo();
        result.paperNo = depositBaseTO.getPaperNo();
        result.action = DepositAction.REFUND.getValue();
        result.amount = amount;
        result.payType = selectedRefundType.getPayType();
        result.payTypeName = selectedRefundType.getPayTypeName();
        result.baseComment = depositBaseTO.getComment();
        result.recordComment = recordComment;
        result.customerName = depositBaseTO.getCustomerName();
        result.customerMobile = depositBaseTO.getCustomerMobile();
        result.recordStatus = RECORD_STATUS_SUCCESS;

        return result;
    }

    /**
     * Returns null for an unrecognized type code; getPurposeName turns that case into an empty
     * string.
     */
    public DepositPurpose getPurpose() {
        return DepositPurpose.fromValue(type);
    }

    public String getPurposeName() {
        DepositPurpose depositPurpose = getPurpose();
        return depositPurpose == null ? "" : depositPurpose.getName();
    }

    /**
     * The conditional unboxes only when value is non-null, so a null field yields 0 without a
     * NullPointerException.
     */
    private int getValue(Integer value) {
        return value == null ? 0 : value;
    }

    private long getValue(Long value) {
        return value == null ? 0 : value;
    }
}
