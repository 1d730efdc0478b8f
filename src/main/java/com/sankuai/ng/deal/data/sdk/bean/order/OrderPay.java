/*
 * 订单的一条支付记录（端上领域模型）：支付/退款/找零，状态、支付方式、金额（分）、交易号与扩展信息。
 * 由 OrderPayConverter 与服务端 ls.order.bo.OrderPay 互转。
 */
package com.sankuai.ng.deal.data.sdk.bean.order;

import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.SourceOsEnum;

import java.io.Serializable;

/**
 * Mutable serializable bean for one payment record, with a plain getter and setter for every field
 * except sourceOs. sourceOs is set from an integer code and stored as the enum returned by
 * SourceOsEnum.getByCode, so reads yield the enum and not the code. getPayTypeShowName derives the
 * display label by preferring the scene name over the pay-type name. Amounts, rates and flags are
 * primitives that default to zero or false, and text fields default to null.
 */
public class OrderPay implements Serializable {

    /**
     * Record id, 0 until assigned.
     */
    private long id;
    /**
     * Pay number; relatedPayNo on another record holds a value of this kind.
     */
    private String payNo;
    private String tradeNo;
    private String pTradeno;
    /**
     * Refund number as plain text; nothing here requires it to be set only on refund records.
     */
    private String refundNo;
    /** 关联的原支付单号（退款/撤销时） */
    private String relatedPayNo;
    /** 支付/退款/找零/撤销找零 */
    private OrderPayTypeEnum type;
    /**
     * Null until set, and no check ties the status to the type.
     */
    private OrderPayStatusEnum status;
    /** 支付方式 id（PayTypeEnum.typeId） */
    private int payType;
    /**
     * Used by getPayTypeShowName only when paySceneName is null or empty.
     */
    private String payTypeName;
    /**
     * When non-empty, this takes priority over payTypeName in getPayTypeShowName.
     */
    private String paySceneName;
    /**
     * Selects how payDetail is parsed, but this class stores payDetail as a raw string and never
     * parses it.
     */
    private int payDetailType;
    /** 支付明细（json，按 payDetailType 解析） */
    private String payDetail;
    /** 金额（分） */
    private long payed;
    /**
     * Income and expense are separate longs next to payed; no relation among the three is enforced
     * here.
     */
    private long income;
    private long expense;
    /**
     * Exchange rate stored as a long integer; this class does not define its scale.
     */
    private long exchangeRate;
    /**
     * Currency unit, code and symbol are free text, and they are not checked for consistency with
     * each other.
     */
    private String monetaryUnit;
    private String monetaryCode;
    private String monetarySymbol;
    /**
     * Amount in the foreign currency, kept independently of payed; nothing here converts between
     * them using exchangeRate.
     */
    private long foreignCurrencyPayed;
    /** 扩展信息（json） */
    private String extra;
    private String reason;
    /** 手动记账 */
    private boolean manual;
    /**
     * False by default and changed only through setSettled.
     */
    private boolean settled;
    /**
     * Exception type code as an int, 0 when unset.
     */
    private int payExceptionType;
    /** 挂账单位 */
    private long onAccountId;
    /**
     * Operator and operatorName are strings, unlike the int creator and modifier; the class does
     * not link them.
     */
    private String operator;
    private String operatorName;
    /**
     * Creator and modifier are int ids that the setters store unchanged.
     */
    private int creator;
    private int modifier;
    /**
     * Creation and modification times are plain longs; neither is updated automatically when other
     * fields change.
     */
    private long createdTime;
    private long modifyTime;
    /** 来源端 */
    private SourceOsEnum sourceOs;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getpTradeno() {
        return pTradeno;
    }

    public void setpTradeno(String pTradeno) {
        this.pTradeno = pTradeno;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public String getRelatedPayNo() {
        return relatedPayNo;
    }

    public void setRelatedPayNo(String relatedPayNo) {
        this.relatedPayNo = relatedPayNo;
    }

    public OrderPayTypeEnum getType() {
        return type;
    }

    public void setType(OrderPayTypeEnum type) {
        this.type = type;
    }

    public OrderPayStatusEnum getStatus() {
        return status;
    }

    public void setStatus(OrderPayStatusEnum status) {
        this.status = status;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getPaySceneName() {
        return paySceneName;
    }

    public void setPaySceneName(String paySceneName) {
        this.paySceneName = paySceneName;
    }

    public int getPayDetailType() {
        return payDetailType;
    }

    public void setPayDetailType(int payDetailType) {
        this.payDetailType = payDetailType;
    }

    public String getPayDetail() {
        return payDetail;
    }

    public void setPayDetail(String payDetail) {
        this.payDetail = payDetail;
    }

    public long getPayed() {
        return payed;
    }

    public void setPayed(long payed) {
        this.payed = payed;
    }

    public long getIncome() {
        return income;
    }

    public void setIncome(long income) {
        this.income = income;
    }

    public long getExpense() {
        return expense;
    }

    public void setExpense(long expense) {
        this.expense = expense;
    }

    public long getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(long exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getMonetaryUnit() {
        return monetaryUnit;
    }

    public void setMonetaryUnit(String monetaryUnit) {
        this.monetaryUnit = monetaryUnit;
    }

    public String getMonetaryCode() {
        return monetaryCode;
    }

    public void setMonetaryCode(String monetaryCode) {
        this.monetaryCode = monetaryCode;
    }

    public String getMonetarySymbol() {
        return monetarySymbol;
    }

    public void setMonetarySymbol(String monetarySymbol) {
        this.monetarySymbol = monetarySymbol;
    }

    public long getForeignCurrencyPayed() {
        return foreignCurrencyPayed;
    }

    public void setForeignCurrencyPayed(long foreignCurrencyPayed) {
        this.foreignCurrencyPayed = foreignCurrencyPayed;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public boolean isSettled() {
        return settled;
    }

    public void setSettled(boolean settled) {
        this.settled = settled;
    }

    public int getPayExceptionType() {
        return payExceptionType;
    }

    public void setPayExceptionType(int payExceptionType) {
        this.payExceptionType = payExceptionType;
    }

    public long getOnAccountId() {
        return onAccountId;
    }

    public void setOnAccountId(long onAccountId) {
        this.onAccountId = onAccountId;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public int getModifier() {
        return modifier;
    }

    public void setModifier(int modifier) {
        this.modifier = modifier;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * Returns the enum resolved when the code was set; no setter takes the enum itself.
     */
    public SourceOsEnum getSourceOs() {
        return sourceOs;
    }

    /** 服务端的来源端码 */
    public void setSourceOs(int sourceOs) {
        // Whatever getByCode returns for the given code, including for an unknown code, is stored
        // as is.
        this.sourceOs = SourceOsEnum.getByCode(sourceOs);
    }

    /** 展示用的支付名称：有支付场景名时用场景名，否则用支付方式名 */
    public String getPayTypeShowName() {
        // With paySceneName null or "" and payTypeName "Cash", this returns "Cash"; with
        // paySceneName "Counter", it returns "Counter" whatever payTypeName holds; if both are
        // null, it returns null.
        return paySceneName == null || paySceneName.isEmpty() ? payTypeName : paySceneName;
    }
}
