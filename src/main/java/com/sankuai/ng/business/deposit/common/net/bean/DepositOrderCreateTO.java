/*
 * Request body for creating a deposit payment order. The constructor copies the pay type id and
 * channel from a PayConfigWrapper and fixes the order type to the DIY purpose value. The
 * payConfig, scanCode and startTime fields are transient, so Java serialization skips them and
 * they stay in memory alongside the request.
 */
package com.sankuai.ng.business.deposit.common.net.bean;

import com.sankuai.ng.business.deposit.common.constants.DepositPurpose;
import com.sankuai.ng.config.sdk.pay.PayConfig;
import com.sankuai.ng.deal.data.sdk.converter.pay.PayConfigWrapper;

import java.io.Serializable;

public class DepositOrderCreateTO implements Serializable {

    private int orderType;

    /**
     * 金额
     */
    private long amount;

    /**
     * 来源
     */
    private int source = 1;

    private int payType;

    private String capitalType;

    private  DepositOrderTO createDetail;

    /**
     * Null until setTradeNo is called; the getter returns the boxed value as it is.
     */
    private Long payTradeNo;

    private transient PayConfigWrapper mPayConfig;

    private transient String scanCode = "";

    private transient long startTime;

    /**
     * payConfig must not be null, because payType and capitalType are read from it. orderType is
     * always the DIY purpose value and source is always 1, whatever the caller passes.
     */
    public DepositOrderCreateTO(long amount, PayConfigWrapper payConfig, DepositOrderTO createDetail) {
        //默认值
        this.orderType =  DepositPurpose.DIY.getValue();
        this.source = 1;
        this.scanCode = "";
        this.amount = amount;
        this.mPayConfig = payConfig;

        this.payType = payConfig.getPayTypeId();
        this.capitalType = payConfig.getPayChannel();
        this.createDetail = createDetail;
    }


    public int getOrderType() {
        return orderType;
    }




    public long getAmount() {
        return amount;
    }

    public int getSource() {
        return source;
    }

    public String getCapitalType() {
        return capitalType;
    }
    public DepositOrderTO getDepositOrderTO() {
        return createDetail;
    }

    public int getPayType(){
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public Long getTradeNo(){
        return payTradeNo;
    }

    public void setTradeNo(Long tradeNo){
        this.payTradeNo = tradeNo;
    }

    public PayConfigWrapper getPayConfig() {
        return mPayConfig;
    }

    public PayConfig getRawPayConfig() {
        // Null-safe: returns null when no wrapper was given, otherwise the wrapper's preferred
        // config.
        return mPayConfig == null ? null : mPayConfig.getPreferredConfig();
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
